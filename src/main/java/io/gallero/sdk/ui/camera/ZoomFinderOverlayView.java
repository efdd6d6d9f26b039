/*
 * Each setter stores its value and calls invalidate, so the next onDraw recomputes the finder and
 * repaints with the new colour, width or ratio. finderRect and both paints are reused on every
 * draw rather than allocated per frame.
 */
package io.gallero.sdk.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Darkens the camera preview around a centred finder rectangle of the first required aspect ratio
 * and strokes the finder's edge.
 */
public class ZoomFinderOverlayView extends View {
  private static final float FINDER_SHARE = 0.8f;

  private final Paint overlayPaint = new Paint();

  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private final RectF finderRect = new RectF();

  private int overlayColor = 0x99000000;

  private int strokeColor = Color.WHITE;

  private int strokeWidth = 4;

  /**
   * Starts as a single square ratio, so onDraw has a first entry before any setter runs. The list
   * must never be empty: onDraw reads index 0, and get(0) throws on an empty list. The setter
   * keeps the caller's list itself, so later edits to it show on the next draw.
   */
  private List<FinderAspectRatio> requiredAspectRatios =
      Collections.singletonList(new FinderAspectRatio(1.0, 1.0));

  public ZoomFinderOverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Only the stroke paint becomes an outline; the overlay paint keeps Paint's default fill
    // style, which the veil rectangles need.
    strokePaint.setStyle(Paint.Style.STROKE);
  }

  public int getOverlayColor() {
    return overlayColor;
  }

  public void setOverlayColor(int overlayColor) {
    this.overlayColor = overlayColor;
    invalidate();
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public void setStrokeColor(int strokeColor) {
    this.strokeColor = strokeColor;
    invalidate();
  }

  public int getStrokeWidth() {
    return strokeWidth;
  }

  public void setStrokeWidth(int strokeWidth) {
    this.strokeWidth = strokeWidth;
    invalidate();
  }

  public List<FinderAspectRatio> getRequiredAspectRatios() {
    return requiredAspectRatios;
  }

  public void setRequiredAspectRatios(List<FinderAspectRatio> requiredAspectRatios) {
    this.requiredAspectRatios = requiredAspectRatios;
    invalidate();
  }

  /**
   * The finder takes the largest rectangle of the first ratio that fits in four fifths of the
   * view's width and height.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    FinderAspectRatio ratio = requiredAspectRatios.get(0);
    float finderWidth = width * FINDER_SHARE;
    float finderHeight = (float) (finderWidth * ratio.getHeight() / ratio.getWidth());
    // Example: a 1000 by 600 view with a 1:1 ratio first gets 800 by 800. That exceeds 480, so the
    // height is capped at 480 and the width follows at 480, and the centring below puts the left
    // edge at 260 and the top at 60.
    if (finderHeight > height * FINDER_SHARE) {
      finderHeight = height * FINDER_SHARE;
      finderWidth = (float) (finderHeight * ratio.getWidth() / ratio.getHeight());
    }
    float left = (width - finderWidth) / 2;
    float top = (height - finderHeight) / 2;
    finderRect.set(left, top, left + finderWidth, top + finderHeight);

    // The veil is four rectangles above, below, left and right of the finder, so the finder itself
    // is never painted and the preview shows through it.
    overlayPaint.setColor(overlayColor);
    canvas.drawRect(0, 0, width, finderRect.top, overlayPaint);
    canvas.drawRect(0, finderRect.bottom, width, height, overlayPaint);
    canvas.drawRect(0, finderRect.top, finderRect.left, finderRect.bottom, overlayPaint);
    canvas.drawRect(finderRect.right, finderRect.top, width, finderRect.bottom, overlayPaint);

    strokePaint.setColor(strokeColor);
    strokePaint.setStrokeWidth(strokeWidth);
    // A stroke is centred on the rectangle's edge, so half its width falls inside the finder and
    // half over the veil.
    canvas.drawRect(finderRect, strokePaint);
  }
}
