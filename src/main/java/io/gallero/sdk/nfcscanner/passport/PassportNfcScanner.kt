/*
 * A class with no members, exposed by both components as passportNfcScanner.
 */
package io.gallero.sdk.nfcscanner.passport

class PassportNfcScanner
