/*
 * A class with no members, passed into DocumentProcessor by GalleroSdkModule.
 */
package io.gallero.sdk.persistence

class DocumentStoreStrategy
