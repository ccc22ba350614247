/*
 * Receives, on the main thread, the list a ListLoadTask produced, through the listener stored in
 * ListLoader.
 */
package com.melvelin.gclass;

import java.util.List;

public abstract interface ListCallback {
	public abstract void onResult(List<String> paramList);
}
