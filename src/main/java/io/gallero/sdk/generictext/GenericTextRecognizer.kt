/*
 * A class with no members, exposed by both components as genericTextRecognizer.
 */
package io.gallero.sdk.generictext

class GenericTextRecognizer
