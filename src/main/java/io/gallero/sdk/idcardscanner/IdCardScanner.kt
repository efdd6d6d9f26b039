/*
 * A class with no members, exposed by both components as idCardScanner.
 */
package io.gallero.sdk.idcardscanner

class IdCardScanner
