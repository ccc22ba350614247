/*
 * Callback contract with one int-to-int mapping method and one setter that takes an index.
 */
package com.melvelin.cunyitong;

/**
 * 位置回调接口
 */
public interface PositionCallback {
    int indexFor(int index);
    void setCurrent(int index);
}
