/*
 * A class with no members, exposed by both components as mrzScanner.
 */
package io.gallero.sdk.mrzscanner

class MRZScanner
