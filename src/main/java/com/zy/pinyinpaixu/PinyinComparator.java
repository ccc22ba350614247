/*
 * Orders items by section letter only: "@" first, "#" last, and A to Z in between by string
 * comparison; equal letters compare as 0.
 */
package com.zy.pinyinpaixu;

import java.util.Comparator;

/**
 * 排序
 * 	顺序为A,B,C……Z
 */
public final class PinyinComparator implements Comparator {

	@Override
	public final int compare(Object a, Object b) {
		PinyinItem o1 = (PinyinItem) a;
		PinyinItem o2 = (PinyinItem) b;
		if (o1.getLetter().equals(o2.getLetter())) {
			return 0;
		}
		// Checked before the general case so that "#" sorts after Z, even though '#' comes before
		// 'A' in character order.
		if (o1.getLetter().equals("@")
				|| o2.getLetter().equals("#")) {
			return -1;
		} else if (o1.getLetter().equals("#")
				|| o2.getLetter().equals("@")) {
			return 1;
		} else {
			return o1.getLetter().compareTo(o2.getLetter());
		}
	}

}
