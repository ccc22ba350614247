/*
 * Loads an image from a URL off the main thread and shows it in one ImageView. doInBackground
 * passes the first execute argument to decodeBitmap. decodeBitmap fetches the URL with GET, reads
 * the body through readStream and decodes it at half size. onPostExecute then sets the bitmap on
 * the view only when one came back.
 */
package com.melvelin.gclass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoadTask extends AsyncTask {
	/**
	 * Held for the task's lifetime and written to only in onPostExecute.
	 */
	private ImageView imageView;

	public ImageLoadTask(ImageView paramImageView) {
		this.imageView = paramImageView;
	}

	/**
	 * Returns null when the response is not 200, the bytes cannot be decoded, or any exception
	 * occurs; the finally block closes the stream and disconnects.
	 */
	private static Bitmap decodeBitmap(String[] paramArrayOfString) {
		byte[] arrayOfByte = null;
		HttpURLConnection localHttpURLConnection = null;
		InputStream obj = null;
		try {
			String str = paramArrayOfString[0];
			localHttpURLConnection = (HttpURLConnection) new URL(
					str).openConnection();
			// 5000 ms bounds only the connect step, not reading the body.
			localHttpURLConnection.setConnectTimeout(5000);
			localHttpURLConnection.setRequestMethod("GET");
			obj = localHttpURLConnection.getInputStream();
			// Only a 200 response is read; any other code leaves the byte array null.
			if (localHttpURLConnection.getResponseCode() == 200) {

				arrayOfByte = readStream(obj);
			}
			Log.e("data", arrayOfByte.toString());
			if (arrayOfByte != null) {
				BitmapFactory.Options localOptions = new BitmapFactory.Options();
				// inSampleSize 2 halves width and height, so a 1000×800 image decodes as 500×400,
				// a quarter of the pixels.
				localOptions.inSampleSize = 2;
				Bitmap localBitmap2 = BitmapFactory.decodeByteArray(
						arrayOfByte, 0, arrayOfByte.length, localOptions);
				return localBitmap2;
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		} finally {
			if (obj != null) {
				try {
					obj.close();
				} catch (IOException localIOException) {
					localIOException.printStackTrace();
				}
			}
			if (localHttpURLConnection != null) {
				localHttpURLConnection.disconnect();
			}
		}
		return null;
	}

	/**
	 * Copies the whole stream into a byte array in reads of up to 1024 bytes until read returns
	 * -1, then closes the input stream itself.
	 */
	private static byte[] readStream(InputStream paramInputStream)
			throws IOException {
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
		byte[] arrayOfByte = new byte[1024];
		for (;;) {
			int i = paramInputStream.read(arrayOfByte);
			if (i == -1)
				break;
			localByteArrayOutputStream.write(arrayOfByte, 0, i);
		}
		localByteArrayOutputStream.close();
		paramInputStream.close();
		byte[] arrayOfByte2 = localByteArrayOutputStream.toByteArray();

		return arrayOfByte2;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		// The first execute argument must be a String URL; any further arguments are ignored.
		return decodeBitmap(new String[] { (String) paramArrayOfObject[0] });
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		Bitmap localBitmap = (Bitmap) paramObject;
		// A null result leaves the view's current image in place; an exception from setImageBitmap
		// is printed, not thrown.
		if (localBitmap != null)
			try {
				this.imageView.setImageBitmap(localBitmap);
			} catch (Exception localException) {
				localException.printStackTrace();
			}
	}
}
