package com.autonavi.amap.mapcore;

/**
 * 浮点坐标
 */
public final class FloatPoint {
	/**
	 * Public mutable fields; the empty constructor leaves both at 0.
	 */
	public float x;
	public float y;

	/**
	 * 建立一个坐标
	 * 
	 * @param x
	 *            坐标
	 * @param y
	 */
	public FloatPoint(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * 初始化
	 */
	public FloatPoint() {
	}
}
