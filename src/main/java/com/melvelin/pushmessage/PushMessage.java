package com.melvelin.pushmessage;

/**
 * A message from GetSendMessage as the notification shows it.
 */
public class PushMessage {
	public String title;
	public String content;
	public String extra;
}
