/*
 * A class with no members, taken by the page processors as a dependency.
 */
package io.gallero.sdk.process

class ImageProcessor
