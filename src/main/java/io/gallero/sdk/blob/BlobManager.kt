/*
 * A class with no members that both SDK components hand out.
 */
package io.gallero.sdk.blob

class BlobManager
