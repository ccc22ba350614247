/*
 * A synchronized first-in, first-out queue built on Vector, shared by the download thread and the
 * task manager.
 */
package com.autonavi.amap.mapcore;

import java.util.Vector;

final class TaskQueue extends Vector {
	protected int index = -1;

	public final synchronized Object poll() {
		if (super.isEmpty()) {
			return null;
		}
		
		// Takes the oldest element from the front; an empty queue gives null rather than throwing.
		Object obj = super.elementAt(0);
		super.removeElementAt(0);
		return obj;
	}
	
	@Override
	public final synchronized void clear() {
		super.removeAllElements();
	}

	@Override
	public final synchronized boolean equals(Object obj) {
		return super.equals(obj);
	}
	
	@Override
	public final synchronized int hashCode() {
		return super.hashCode();
	}
}
