/*
 * Downloads the SQL script at the activity's dataUrl on its own thread, then hands the script's
 * non-empty lines to dataUpdater.runSqlBatch. Each chunk read sends a Message to updateHandler,
 * with arg1 set to the chunk size and obj to the declared content length; ProgressHandler adds
 * these up. Any exception is only printed, and the connection manager is shut down in every case.
 */
package com.melvelin.gccss;

import android.os.Message;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Data downloading thread
 */
final class DataDownloadThread extends Thread {
	final SqlDataUpdate activity;
	
	DataDownloadThread(SqlDataUpdate act) {activity = act;}
	
	@Override
	public final void run() {
		super.run();
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(activity.dataUrl);
		HttpResponse httpResponse = null;
		try {
			httpResponse = httpClient.execute(httpGet);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			if (statusCode == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				// getContentLength returns -1 when the server sends no length, and that value is
				// still passed on in each message.
				long dataLenth = httpEntity.getContentLength();
				InputStream dataStream = httpEntity.getContent();
				ByteArrayOutputStream dataOut = new ByteArrayOutputStream();
				int read = 0;
				byte[] buffer = new byte[1024];
				
				while (dataStream != null) {
					
					if ((read = dataStream.read(buffer)) == -1) {
						break;
					}
					
					dataOut.write(buffer, 0, read);
					Message msg = new Message();
					msg.arg1 = read;
					msg.obj = dataLenth;
					activity.updateHandler.sendMessage(msg);
				}
				
				ByteArrayInputStream bytesInput = new ByteArrayInputStream(dataOut.toByteArray());
				// The whole body is buffered before it is decoded as GB2312, so a two-byte
				// character split across 1024-byte reads still decodes whole.
				InputStreamReader inputStreamReader = new InputStreamReader(bytesInput,"gb2312");
				BufferedReader bufferReader = new BufferedReader(inputStreamReader);
				String line = null;
				List<String> mList = new ArrayList<String>();
				while (true) {
					line = bufferReader.readLine();
					
					if (line == null) {
						break;
					}
					// Blank lines are dropped, and each remaining line becomes one entry in the
					// batch.
					if (line != null && !line.equals("")) {
						mList.add(line);
					}				
					
				}

				activity.dataUpdater.runSqlBatch(mList);
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
