/*
 * A class with no members that the page processors and both components take as a dependency.
 */
package io.gallero.sdk.core.contourdetector

class ContourDetector
