/*
 * Custom view that draws its bitmap through one Matrix shared by the drawing and gesture code.
 * setBitmap resets the matrix so the bitmap is fitted and centred. The scale detector then
 * multiplies the matrix around the fingers' focus point, and the gesture detector translates it.
 * scale tracks zoom relative to the fitted size so it can be clamped. Every touch event goes to
 * both detectors.
 */
package com.melvelin.gccss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows one bitmap fitted to the view; two fingers zoom (1x to 4x), one finger drags, a tap tells
 * the OnFinishListener.
 */
public class ZoomableImageView extends View {
	private static final float MAX_SCALE = 4f;

	private Bitmap bitmap;
	private final Matrix matrix = new Matrix();
	/**
	 * Factor that fits the whole bitmap in the view keeping its aspect ratio: the smaller of the
	 * width and height ratios.
	 */
	private float fitScale = 1f;
	/**
	 * Zoom relative to fitScale, kept between 1 and MAX_SCALE; the matrix scale equals fitScale
	 * times this.
	 */
	private float scale = 1f;
	private OnFinishListener imageClickListener;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public ZoomableImageView(Context context) {
		this(context, null);
	}

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		gestureDetector = new GestureDetector(context, new TapListener());
	}

	public void setImageClickListener(OnFinishListener listener) {
		imageClickListener = listener;
	}

	public void setBitmap(Bitmap bm) {
		// 尚未布局时等布局后再设置
		if (getWidth() == 0 || getHeight() == 0) {
			post(new BitmapUpdateRunnable(this, bm));
			return;
		}
		bitmap = bm;
		// Example: a 1000x500 view and a 400x400 bitmap give min(2.5, 1.25) = 1.25, so the bitmap
		// is drawn 500x500.
		fitScale = Math.min((float) getWidth() / bm.getWidth(), (float) getHeight() / bm.getHeight());
		scale = 1f;
		matrix.reset();
		matrix.postScale(fitScale, fitScale);
		// Centres the scaled bitmap; with the numbers above the offsets are (1000-500)/2 = 250
		// horizontally and (500-500)/2 = 0 vertically.
		matrix.postTranslate((getWidth() - bm.getWidth() * fitScale) / 2f,
				(getHeight() - bm.getHeight() * fitScale) / 2f);
		post(new InvalidateRunnable(this));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Returning true claims the gesture, so the move and up events that follow also reach both
		// detectors.
		return true;
	}

	private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float factor = detector.getScaleFactor();
			// Example: at scale 3.5 a factor of 1.5 would give 5.25, clamped to 4, so the applied
			// factor becomes 4/3.5, about 1.14; this keeps the matrix and scale in agreement.
			float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
			factor = newScale / scale;
			scale = newScale;
			matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			invalidate();
			return true;
		}
	}

	private final class TapListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true on the first touch lets the detector go on to report scrolls and taps
			// for this gesture.
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// At the fitted size dragging is ignored. The distances are old position minus new, so
			// negating them moves the image with the finger.
			if (scale > 1f) {
				matrix.postTranslate(-distanceX, -distanceY);
				invalidate();
			}
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (imageClickListener != null) {
				imageClickListener.onFinish();
			}
			return true;
		}
	}
}
