package com.melvelin.gclass;

import android.content.Context;

/**
 * Keeps the context passed in at construction; the field is never reassigned.
 */
public final class ContextHolder {
	private Context context;
	public ContextHolder(Context context) {
		this.context = context;
	}
}
