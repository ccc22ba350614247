/*
 * A background worker takes download tasks from its TaskQueue one at a time and fetches each with
 * an HTTP GET, feeding the body back to the task in chunks. When the queue is empty it sleeps and
 * polls again. It stops once running is cleared by finalize or TaskManager.stopThread.
 */
package com.autonavi.amap.mapcore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amap.api.mapcore.bk;
import com.amap.api.maps.v;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/*
 * Http请求下载线程
 */
public final class HttpRequestThread extends Thread {

	/**
	 * TaskManager.startThread swaps this for a saved queue before the thread starts.
	 */
	TaskQueue queue = new TaskQueue();

	int sleepInterval = 30;
	
	boolean running = true;
	
	public HttpRequestThread() {
		super("ConnectionManager");
	}

	/**
	 * Override to tidy up when we die.
	 */
	@Override
	protected final void finalize() {
		// Stops the loop and drops pending tasks; the interrupt wakes a pass that is sleeping.
		running = false;
		
		if(queue != null) {
			queue.clear();
		}
		interrupt();
	}

	@Override
	public final void run() {
		while(running) {
			// 处理完一个任务后直接取下一个，队列为空或线程停止时先休眠
			while(true) {
				idle: {
					// Leaving the labelled block skips polling and goes straight to the sleep,
					// then back to the outer running check.
					if(!running || isInterrupted() || queue == null) {
						try {
							interrupt();
							break idle;
						} catch(Throwable t) {
							t.printStackTrace();
						}
					}
					DownloadTask task = (DownloadTask) queue.poll();
					if(task != null) {
						// 任务开始50ms后才访问；出错时重试同一任务
						do {
							// Tasks under 50 ms old wait in 10 ms steps; continue jumps to the
							// while(running) test.
							long time = System.currentTimeMillis() - task.startTime;
							if(time <= 50) {
								try {
									sleep(10);
								} catch(Throwable t) {
									t.printStackTrace();
								}
								continue;
							}
							
							try {
								//如果不支持网络下载，则放弃本次访问
								if (!v.a()) {
									break;
								}
								
								//如果本次任务取消，则取消本次访问
								if (!task.isActive()) {
									// Inactive tasks still receive complete before the loop moves
									// on to poll the next task.
									task.complete(task);
									break;
								}
								
								//获取使用的系统代理
								Proxy proxy 				= null;
								String proxyHost 		= null;
								int proxyPort 			= 0;
								
								ConnectivityManager connManager = (ConnectivityManager)task.mapContext.getContext().getSystemService( 
										Context.CONNECTIVITY_SERVICE );
								NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
								if (activeNetInfo != null)
								{
									int nType = activeNetInfo.getType();
									// On Wi-Fi the request goes direct. Other network types use
									// the system default proxy when one is set.
									if ( nType == ConnectivityManager.TYPE_WIFI )
									{
										android.net.Proxy.getHost(task.mapContext.getContext());
										android.net.Proxy.getPort(task.mapContext.getContext());
										proxy 		= null;
									}
									else
									{
										proxyHost = android.net.Proxy.getDefaultHost();
										proxyPort = android.net.Proxy.getDefaultPort();
										proxy 		= proxyHost != null ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)) : null;
									}
								}
								
								InputStream in = null;
								HttpClient httpClient = null;
								try {
									HttpParams params = new BasicHttpParams();
									HttpConnectionParams.setConnectionTimeout(params, 20 * 1000);
									HttpConnectionParams.setSoTimeout(params, 20 * 1000);
									httpClient = new DefaultHttpClient(params);
			
									//setUserAgent
									httpClient.getParams().setParameter("User-Agent", bk.b);
									//set default proxy
									if (proxy != null)
									{
										// The Proxy object only flags that a proxy is wanted; the
										// client is configured from the host and port.
										HttpHost proxyHttpHost = new HttpHost(proxyHost, proxyPort);
										httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHttpHost);
									}
									
									// 构建对应的URL，并访问
									String strparame = "";
									strparame = strparame + task.getStartTimeKey();
									// The query string is the task's start-time key alone,
									// appended after the fixed service path.
									String strUrl = task.mapContext.getBaseUrl() + "/amapsrv/MPS?" + strparame;
									HttpGet httpRequest = new HttpGet(strUrl); // GET
									HttpResponse response = httpClient.execute(httpRequest);
									// A non-200 status fails the task. The break still runs the
									// finally block, so complete follows fail.
									if (HttpStatus.SC_OK != response.getStatusLine()
											.getStatusCode()) {
										task.fail();
										break;
									}
									
									in = response.getEntity().getContent();
			
									// read all data from the InputStream into Byte array.
									task.buffer 				= new byte[(1024 * 256)];
									// Each attempt starts from a fresh 256 KiB buffer with zero
									// offset and length.
									task.bufferOffset 	= 0;
									task.bufferLength 	= 0;
									task.finished 			= false;
									
									final byte[] tempBuffer = new byte[2048];
									while (true) {
										final int length = in.read(tempBuffer);
										if (length < 0)
										{
											break;
										}
										
										// Reading stops at end of stream, or as soon as the task
										// is inactive or cancelled.
										if (!task.isActive() || task.cancelled) {
											break;
										}
			
										task.appendData(task, tempBuffer, length);
									}
								} catch (final IOException e) {
									task.fail();
								}   
								finally {
									// Runs after success, a non-200 status and an IOException
									// alike; a failed close calls fail after complete.
									task.complete(task);
									if(in != null) {
										try {
											in.close();
										} catch(IOException e) {
											task.fail();
										}
									}
									if(httpClient != null) {
										httpClient.getConnectionManager().shutdown();
									}
								}
								// Handled outcomes leave the retry loop. Only a Throwable that
								// escapes the inner try reaches the catch, which repeats the same
								// task while running is true.
								break;
							} catch (Throwable e) {
								e.printStackTrace();
							}
						} while(running);
						// Goes straight to the next poll with no sleep.
						continue;
					}
				}
				
				try {
					sleep(sleepInterval);
				} catch(Throwable t) {
				}
				break;
			}
		}
	}
}
