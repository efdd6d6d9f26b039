/*
 * A class with no members, shared as a dependency by PageFileStorage and PageStorageProcessor.
 */
package io.gallero.sdk.persistence

class PageStorage
