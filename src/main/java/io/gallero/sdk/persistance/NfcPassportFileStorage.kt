/*
 * A class with no members, exposed by both components as nfcPassportFileStorage.
 */
package io.gallero.sdk.persistance

class NfcPassportFileStorage
