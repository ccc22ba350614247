/*
 * Collects the bytes of one download and publishes them once it ends. appendData grows the task's
 * buffer as chunks arrive. fail and cancel mark the result as unusable. complete runs once: it
 * copies the collected bytes into ByteCache under the start-time key, then refreshes the map
 * context if that context is Refreshable. isActive tells the caller whether to keep going, which
 * needs the task to be uncancelled and the context still available.
 */
package com.autonavi.amap.mapcore;

/*
 * 下载任务: HttpRequestThread GETs getBaseUrl() + "/amapsrv/MPS?" + the start-time key and appends
 * the reply here; complete() stores what was read in ByteCache under that key and tells the
 * context to refresh.
 */
public class DownloadTask {
	long startTime;
	MapContext mapContext;
	byte[] buffer;
	int bufferOffset;
	int bufferLength;
	boolean finished;
	boolean cancelled;
	private final String startTimeKey;
	private boolean failed;

	public DownloadTask(MapContext mapContext, String startTimeKey) {
		this.mapContext = mapContext;
		this.startTimeKey = startTimeKey;
		this.startTime = System.currentTimeMillis();
	}

	public final String getStartTimeKey() {
		return startTimeKey;
	}

	public final boolean isActive() {
		return !cancelled && mapContext.isAvailable();
	}

	public final void cancel() {
		cancelled = true;
	}

	public final boolean isFinished() {
		return finished;
	}

	// 追加读到的数据，缓冲区不够时加倍
	final void appendData(DownloadTask task, byte[] data, int length) {
		// The buffer must already be allocated. When a chunk does not fit, the new capacity is the
		// larger of twice the old one and the exact size needed; e.g. capacity 8 holding 6 bytes
		// plus 5 new bytes becomes 16.
		if (task.bufferLength + length > task.buffer.length) {
			byte[] larger = new byte[Math.max(task.buffer.length * 2, task.bufferLength + length)];
			System.arraycopy(task.buffer, 0, larger, 0, task.bufferLength);
			task.buffer = larger;
		}
		System.arraycopy(data, 0, task.buffer, task.bufferLength, length);
		task.bufferLength += length;
	}

	final void fail() {
		failed = true;
	}

	// 完成: 成功读到的数据存入ByteCache
	final void complete(DownloadTask task) {
		// Later calls return here, so the cache write and the refresh happen at most once.
		if (task.finished) {
			return;
		}
		task.finished = true;
		if (!task.failed && !task.cancelled && task.buffer != null && task.bufferLength > 0) {
			byte[] content = new byte[task.bufferLength];
			ByteUtil.copyBytes(task.buffer, task.bufferOffset, content, task.bufferLength);
			ByteCache.put(task.getStartTimeKey(), content);
		}
		// The refresh runs whether or not any data was stored, so it also follows a failure or a
		// cancel.
		if (task.mapContext instanceof Refreshable) {
			((Refreshable) task.mapContext).refresh();
		}
	}
}
