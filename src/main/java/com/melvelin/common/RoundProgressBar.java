/*
 * Draws a circular percentage gauge. a(int) clamps the value and requests a redraw. onMeasure asks
 * for a 40dp square unless the parent constrains it. onDraw paints a light grey ring, then a blue
 * arc running clockwise from the top in proportion to progress, then the percentage centred
 * inside.
 */
package com.melvelin.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：灰色圆环上按百分比画蓝色弧，中间写百分数。
 */
public class RoundProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int progress;

	public RoundProgressBar(Context context) {
		super(context);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 设置进度 (0-100) */
	public void a(int progress) {
		// Clamps to 0..100, e.g. 130 becomes 100 and -5 becomes 0. postInvalidate lets callers off
		// the UI thread use this.
		this.progress = Math.max(0, Math.min(100, progress));
		postInvalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a tenth of the height and is taken off the radius so the ring stays inside
		// the view; e.g. a 100x100 view gives stroke 10 and radius 40.
		float stroke = getHeight() / 10f;
		float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.LTGRAY);
		canvas.drawCircle(cx, cy, radius, paint);
		paint.setColor(Color.rgb(0, 150, 220));
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		// A start angle of -90 is twelve o'clock; 25 percent sweeps 90 degrees.
		canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		// The text scales with the ring: radius 40 gives size 28.
		paint.setTextSize(radius * 0.7f);
		paint.setTextAlign(Paint.Align.CENTER);
		// Shifting the baseline by half of descent plus ascent centres the glyphs vertically on
		// cy.
		canvas.drawText(progress + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
	}
}
