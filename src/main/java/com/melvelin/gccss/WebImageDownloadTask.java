/*
 * Downloads an image for ShowWebImageActivity. It shows a loading dialog first and dismisses it
 * after success, failure or cancellation. downloadBitmap reads the URL in params[0] into memory in
 * 1024-byte chunks, reports percent progress to the dialog, then decodes the bytes. Any failure
 * returns null, and onPostExecute turns null into the logo background.
 */
package com.melvelin.gccss;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.melvelin.zhihuiyisheng.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Custom downloading task
 */
final class WebImageDownloadTask extends AsyncTask<String, Object, Object> {
	final ShowWebImageActivity activity;
	
	WebImageDownloadTask(ShowWebImageActivity act) {activity = act;}
	
	private Bitmap downloadBitmap(String ...params) {
		URL url = null; 
		try {
			url = new URL(params[0]);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
		HttpURLConnection conn = null;
		InputStream is = null;
		
		Bitmap bitmap = null;
		int length = 0, total = 0;
		try {
			conn = (HttpURLConnection) url.openConnection();  
			// A connect timeout of 0 means the connection attempt waits with no limit.
			conn.setConnectTimeout(0 );  
			conn.setDoInput(true);  
			conn.connect();  
			int contentLength = conn.getContentLength();
			is = conn.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
			byte[] buffer = new byte[1024];
			  
			do {
				length = is.read(buffer, 0, 1024);
				if (length == -1) {
					break;
				}
				total += length;
				// Progress is reported only when the server sent a length; with 512 of 2048 bytes
				// read, the dialog receives "25.0".
				if (length > 0 && contentLength > 0) {
					activity.loadingDialog.updateProgress(String.valueOf((float) total / (float) contentLength * 100.0f));
				}
				baos.write(buffer, 0, length);
				baos.flush();
			} while (true);
			byte[] imgData = baos.toByteArray();
			bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		
		return bitmap;
	}

	@Override
	protected final Object doInBackground(String... params) {
		 return downloadBitmap(params);
	}
	/**
	 * Called upon cancellation
	 */
	@Override
	protected final void onCancelled() {
		activity.dismissLoadingDialog();
		super.onCancelled();
	}
	/**
	 * Set the image bitmap after download 
	 */
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			activity.imageView.setBitmap(bitmap);
		} else {
			/**
			 * Fall back to the logo when the download failed
			 */
			activity.imageView.setBackgroundResource(R.drawable.logo);
		}
		
		activity.dismissLoadingDialog();
	}
	/**
	 * Show a loading dialog before downloading
	 */
	@Override
	protected final void onPreExecute() {
		activity.showLoadingDialog();
	}
	
}
