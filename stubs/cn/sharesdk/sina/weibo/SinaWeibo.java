/*
 * Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo platform: only its NAME, by which
 * ShareSDK.getPlatform hands out the (never signed-in) Platform.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

	public static final String NAME = "SinaWeibo";
}
