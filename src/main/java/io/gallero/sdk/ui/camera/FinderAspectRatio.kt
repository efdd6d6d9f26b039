/*
 * A width-to-height ratio as two doubles; ZoomFinderOverlayView uses only the first ratio in its
 * list.
 */
package io.gallero.sdk.ui.camera

data class FinderAspectRatio(val width: Double, val height: Double)
