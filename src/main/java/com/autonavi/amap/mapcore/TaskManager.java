/*
 * Keeps seven lists of task keys, one per status, and owns the HttpRequestThread that downloads
 * tasks. Stopping the thread saves a copy of its pending queue. The next start hands that copy to
 * a fresh thread, so queued tasks outlive a stop and restart.
 */
package com.autonavi.amap.mapcore;

import java.util.ArrayList;

/*
 * 下载任务管理
 */
public abstract class TaskManager implements MapContext, Refreshable{
	
	private ArrayList< TaskKey > waitingQueue = new ArrayList< TaskKey >();

	private ArrayList< TaskKey > runningQueue = new ArrayList< TaskKey >();

	private ArrayList< TaskKey > finishedQueue = new ArrayList< TaskKey >();

	private ArrayList< TaskKey > failedQueue = new ArrayList< TaskKey >();

	private ArrayList< TaskKey > cancelledQueue = new ArrayList< TaskKey >();

	private ArrayList< TaskKey > retryQueue = new ArrayList< TaskKey >();

	private ArrayList< TaskKey > pausedQueue = new ArrayList< TaskKey >();

	private HttpRequestThread thread = null;
	
	ResourceCache resourceCache = null;
	
	TaskQueue taskQueueBackup;

	/**
	 * Returns whether any of the given tasks is already in the queue of the given status.
	 * An unknown status makes the lookup fail and returns <code>true</code>.
	 */
	public final boolean containsInQueue(ArrayList< TaskKey > tasks, int type) {
		try {
			if (tasks.size() == 0) {
				return false;
			}

			if (!isAvailable()) {
				return false;
			}

			ArrayList< TaskKey > queue = null;
			// Status codes: 0 waiting, 1 running, 2 finished, 3 cancelled, 4 failed, 5 paused, 6
			// retry.
			switch (type) {
			case 0:
				queue = this.waitingQueue;
				break;
			case 1:
				queue = this.runningQueue;
				break;
			case 2:
				queue = this.finishedQueue;
				break;
			case 3:
				queue = this.cancelledQueue;
				break;
			case 4:
				queue = this.failedQueue;
				break;
			case 5:
				queue = this.pausedQueue;
				break;
			case 6:
				queue = this.retryQueue;
				break;
			default:
				break;
			}

			/*
			check whether any of the tasks has the same url as a queued task.
			 */
			for(int i = 0; i < tasks.size(); i ++) {
				// Matching is by URL alone, so keys 0-x and 1-x that share a URL both count as
				// present.
				TaskKey task = tasks.get(i);
				boolean contain = false;
				for(int j = 0; j < queue.size(); j ++) {
					if(queue.get(j).getUrl().equals(task.getUrl())) {
						contain = true;
						break;
					}
				}
				if(contain) {
					return true;
				}
			}
			
			return false;
		} catch (Throwable e) {
		}

		// Any exception lands here, such as a null tasks list or a null queue from an unknown
		// type.
		return true;
	}
	
	public final void stopThread() {
		try {
			if(thread != null) {
				thread.running = false;
				try {
					// Vector.clone gives a shallow copy of the same class, so the cast holds and
					// the task objects themselves are shared.
					taskQueueBackup = (TaskQueue)thread.queue.clone();
					thread.queue.clear();
					// A thread that is no longer alive keeps its reference, so startThread will
					// not replace it.
					if(thread.isAlive()) {
						thread.interrupt();
						thread = null;
					}
				} catch(Throwable e) {
					e.printStackTrace();
				}
			}
		} catch(Throwable t) {
			t.printStackTrace();
		}
	}

	public final void startThread() {
		try {
			if ( this.resourceCache == null ) {
				this.resourceCache = new ResourceCache();
			}

			if ( this.thread == null ) {
				this.thread = new HttpRequestThread();
				if(taskQueueBackup != null) {
					// The tasks saved by the last stopThread become the new thread's queue.
					this.thread.queue = taskQueueBackup;
				}
				this.thread.start();
			}
		} catch(Throwable t) {
			t.printStackTrace();
		}
	}
	public final void clearAll() {
		this.waitingQueue.clear();
		this.runningQueue.clear();
		this.finishedQueue.clear();
		this.failedQueue.clear();
		this.cancelledQueue.clear();
		this.retryQueue.clear();
		this.pausedQueue.clear();
		// stopThread still backs up the thread's queue, so clearAll does not discard pending
		// downloads.
		this.stopThread();
	}
}
