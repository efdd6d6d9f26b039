/*
 * A class with no members, taken by PageStorageProcessor and exposed by both components.
 */
package io.gallero.sdk.persistence

class PageStorageSettings
