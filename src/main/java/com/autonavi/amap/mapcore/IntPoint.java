package com.autonavi.amap.mapcore;

/**
 * 整型坐标
 */
public final class IntPoint implements Cloneable {
	/** 丢失精度 */
	public int x;
	/** 丢失精度 */
	public int y;

	/**
	 * 建立一个 位置量 <br>
	 * 
	 * @param x
	 *            坐标
	 * @param y
	 */
	public IntPoint(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	public IntPoint() {
	}

	@Override
	public final Object clone() {
		Object o = null;
		try {
			// Shallow copy; both fields are ints, so the copy is independent.
			o = super.clone(); // Object 中的clone
		} catch (CloneNotSupportedException e) {
			// On this path the method returns null.
			e.printStackTrace();
		}
		return o;
	}
}
