/*
 * A mutable coordinate pair with public double x and y fields and no behaviour.
 */
package com.autonavi.amap.mapcore;

/**
 * 计算用的精确数据
 */
public final class DoublePoint {
	public double x;
	public double y;
}
