/*
 * Draws the 27 labels in equal vertical cells and maps each touch to a cell by its y position. The
 * listener fires only when the touched cell changes, so dragging within one letter does not fire
 * it again. Release or cancel clears the highlight and hides the overlay.
 */
package com.zy.pinyinpaixu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引栏：A-Z 和 #。触摸到的字母交给 SectionListener，并在 textView 中放大显示。
 */
public class SideBar extends View {
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private SectionListener sectionListener;
	private TextView textView;
	/**
	 * Index of the highlighted letter; -1 means none is highlighted.
	 */
	private int chosen = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setSectionListener(SectionListener listener) {
		sectionListener = listener;
	}

	public void setOnSectionSelectListener(SectionListener listener) {
		setSectionListener(listener);
	}

	public void setOnLetterChangedListener(SectionListener listener) {
		setSectionListener(listener);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// For example, a height of 540 gives cells of 20, and the text size becomes min(16, 0.8 ×
		// width).
		float cell = height / (float) LETTERS.length;
		paint.setTextSize(Math.min(cell * 0.8f, width * 0.8f));
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? Color.BLUE : Color.GRAY);
			// The baseline sits a fifth of a cell above the cell's bottom, so with a cell of 20,
			// "A" is drawn at y 16.
			canvas.drawText(LETTERS[i], width / 2f, cell * (i + 1) - cell * 0.2f, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// With y 250 on a height of 540, 250/540×27 is 12.5, which gives index 12, "M". A point
		// slightly above the top, such as -10, truncates to 0 ("A"), while values past the bottom
		// fail the range check below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
		} else if (index != chosen && index >= 0 && index < LETTERS.length) {
			chosen = index;
			if (sectionListener != null) {
				sectionListener.onSectionSelected(LETTERS[index]);
			}
			if (textView != null) {
				textView.setText(LETTERS[index]);
				textView.setVisibility(View.VISIBLE);
			}
		}
		invalidate();
		// Consumes every event so that the view keeps receiving the whole gesture.
		return true;
	}
}
