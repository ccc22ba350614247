/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.weibo.TencentWeibo platform: only its NAME, by which
 * ShareSDK.getPlatform hands out the (never signed-in) Platform.
 */
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {

	public static final String NAME = "TencentWeibo";
}
