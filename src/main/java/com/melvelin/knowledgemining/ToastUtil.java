/*
 * Shows a short toast with the given text in the given context.
 */
package com.melvelin.knowledgemining;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
	
	public static final void showToast(Context ctx,
			String content) {
		Toast.makeText(ctx,
				content,
				Toast.LENGTH_SHORT).show();
	}

}
