package com.melvelin.pushmessage;

/**
 * Names shared by the push service and the screens that start it.
 */
public final class PushMessageConstants {
	// 推送服务的 action
	public static final String ACTION = "com.melvelin.action.pushMessageAction";
}
