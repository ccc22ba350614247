package com.melvelin.gccss;

import java.util.TimerTask;

/**
 * Hands the registered user id back to the activity after a delay
 */
final class UserIdSaveTask extends TimerTask {
	final BindUserTask owner;
	private final String uid;
	
	UserIdSaveTask(BindUserTask own, String uid) {
		owner = own;
		this.uid = uid;
	}
	
	@Override
	public final void run() {
		owner.activity.loadAvatar(uid);
	}
}
