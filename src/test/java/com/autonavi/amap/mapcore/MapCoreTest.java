/*
 * Runs one DownloadTask through a TaskManager subclass against the local StubServer that
 * ScreenShow.startServer launches. It then checks that the fetched bytes land in ByteCache under
 * the task's key and that refresh ran once.
 */
package com.autonavi.amap.mapcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melvelin.ScreenShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A TaskManager subclass fetches base URL + "/amapsrv/MPS?" + key into ByteCache. */
@RunWith(RobolectricTestRunner.class)
public class MapCoreTest {
	static class Fetcher extends TaskManager {
		/**
		 * Counts refresh calls; it is volatile so that the polling loop reads the latest count.
		 */
		volatile int refreshed;

		public String getBaseUrl() {
			// server.host is set by ScreenShow.startServer, which must run before this is called.
			return "http://" + System.getProperty("server.host");
		}

		public Context getContext() {
			return RuntimeEnvironment.getApplication();
		}

		public boolean isAvailable() {
			return true;
		}

		public void refresh() {
			refreshed++;
		}
	}

	@Test
	public void fetchLandsInByteCache() throws Exception {
		ScreenShow.startServer();
		Fetcher fetcher = new Fetcher();
		DownloadTask task = new DownloadTask(fetcher, "t=1");
		// queued as stopThread leaves pending tasks; startThread hands them to its thread
		fetcher.taskQueueBackup = new TaskQueue();
		fetcher.taskQueueBackup.add(task);
		fetcher.startThread();
		// Polls at most 200 × 50 ms, about 10 seconds, until the task is finished and refresh has
		// run.
		for (int i = 0; i < 200 && (!task.isFinished() || fetcher.refreshed == 0); i++) {
			Thread.sleep(50);
		}
		fetcher.stopThread();
		assertEquals(1, fetcher.refreshed);
		assertTrue(ByteCache.cache.get("t=1").content.length > 0);
	}
}
