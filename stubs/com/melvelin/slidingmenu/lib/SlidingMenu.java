/*
 * Stand-in for the SlidingMenu library build the app ships as com.melvelin.slidingmenu.lib
 * (its obfuscated member names kept, as the callers use them). A small working view: it takes
 * over the activity's content, holds the content and the menu, and shows or hides the menu over
 * the content on the side set by the mode. It does not animate or track drags.
 * Members: a(Activity, int) attach; a(int) content layout; b(int) menu layout; e(int) mode
 * (0 left, 1 right); d(int) behind offset (content width left uncovered by the menu);
 * f() toggle; c() show the content (menu hidden); a(float) fade degree, c(int) touch mode,
 * f(int) shadow drawable, j(), k(), l(): appearance and touch settings this stand-in keeps
 * but does not draw.
 */
package com.melvelin.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;

	private final FrameLayout content;
	private final FrameLayout menu;
	private int mode = LEFT;
	private int behindOffset;
	private float fadeDegree;
	private int touchModeAbove;
	private int shadowDrawable;

	public SlidingMenu(Context context) {
		super(context);
		content = new FrameLayout(context);
		menu = new FrameLayout(context);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		menu.setVisibility(View.GONE);
		placeMenu();
	}

	/** attachToActivity: the activity's content view moves into this view, which takes its place. */
	public void a(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		while (parent.getChildCount() > 0) {
			View child = parent.getChildAt(0);
			parent.removeViewAt(0);
			content.addView(child);
		}
		parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** setContent: the layout replaces the content. */
	public void a(int layoutRes) {
		content.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutRes, content, true);
	}

	/** setMenu: the layout replaces the menu. */
	public void b(int layoutRes) {
		menu.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutRes, menu, true);
	}

	/** setMode: LEFT or RIGHT, the side the menu comes in from. */
	public void e(int mode) {
		this.mode = mode;
		placeMenu();
	}

	/** setBehindOffset: how much of the content stays uncovered while the menu shows. */
	public void d(int offset) {
		behindOffset = offset;
		placeMenu();
	}

	/** toggle: shows the menu if hidden, else hides it. */
	public void f() {
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/** showContent: hides the menu. */
	public void c() {
		menu.setVisibility(View.GONE);
	}

	/** setFadeDegree. */
	public void a(float degree) {
		fadeDegree = degree;
	}

	/** setTouchModeAbove. */
	public void c(int touchMode) {
		touchModeAbove = touchMode;
	}

	/** setShadowDrawable. */
	public void f(int drawableRes) {
		shadowDrawable = drawableRes;
	}

	public void j() {
	}

	public void k() {
	}

	public void l() {
	}

	private void placeMenu() {
		LayoutParams lp = (LayoutParams) menu.getLayoutParams();
		lp.gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		lp.leftMargin = mode == RIGHT ? behindOffset : 0;
		lp.rightMargin = mode == RIGHT ? 0 : behindOffset;
		menu.setLayoutParams(lp);
	}
}
