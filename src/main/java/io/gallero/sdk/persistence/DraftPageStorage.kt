/*
 * A class with no members, taken by PageStorageProcessor alongside PageStorage.
 */
package io.gallero.sdk.persistence

class DraftPageStorage
