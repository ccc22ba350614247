/*
 * Saves bitmaps as JPEG files and checks for cached files in the app's external files directory.
 * ImageLoader joins getCacheDirPath with a file name to save, and passes the bare name to
 * isCached, so both resolve in that one directory.
 */
package com.melvelin.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DiskCache {
	private static final String TAG = DiskCache.class.getSimpleName();

	private Context context;

	public DiskCache(final Context context) {
		this.context = context;
	}

	public static void saveBitmap(final String fullPath, final Bitmap bitmap) {

		// Saving stops with a log line unless external storage is mounted, and a null bitmap is
		// ignored.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		if (!sdCardExist) {
			Log.i(TAG, "SD卡不可用，保存失败");
			return;
		}
		
		if (bitmap != null) {
			try {
				// 创建指定路径的文件
				File file = new File(fullPath);
				FileOutputStream out = new FileOutputStream(file);
				try {
					// 压缩位图文件
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
				} finally {
					out.close();
				}
			} catch (FileNotFoundException e) {
				Log.i(TAG, e.getMessage());
			} catch (IOException e) {
				Log.i(TAG, e.getMessage());
			}
		}
	}

	// 获取存储图片的路径
	public final String getCacheDirPath() {
		File pic = this.context.getExternalFilesDir(null);
		if (pic != null) {
			return pic.getAbsolutePath();
		} else {
			return null;
		}
	}

	public final boolean isCached(final String fileName) {
		File pic = this.context.getExternalFilesDir(null);
		return new File(pic, fileName).exists();
	}
}
