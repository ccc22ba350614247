package com.melvelin.service;

/**
 * Polls for push messages while running is true: one fetch, then a pause.
 */
final class PushThread extends Thread {
	// 轮询间隔：10分钟
	private static final long INTERVAL = 10 * 60 * 1000L;

	final PushMessageService service;
	volatile boolean running;

	PushThread(PushMessageService service) {
		this.service = service;
	}

	@Override
	public void run() {
		while (running) {
			service.refreshMessages();
			try {
				Thread.sleep(INTERVAL);
			} catch (InterruptedException e) {
				// 被打断时继续检查 running
			}
		}
	}
}
