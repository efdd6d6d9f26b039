/*
 * A class with no members; SaveIdCardImagesUseCase takes one as a dependency.
 */
package io.gallero.sdk.persistance

class IdCardFileStorage
