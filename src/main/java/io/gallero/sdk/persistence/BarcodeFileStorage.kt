/*
 * A class with no members, exposed by both components as barcodeFileStorage.
 */
package io.gallero.sdk.persistence

class BarcodeFileStorage
