/*
 * Stand-in for ShareSDK's cn.sharesdk.renren.Renren platform: only its NAME, by which
 * ShareSDK.getPlatform hands out the (never signed-in) Platform.
 */
package cn.sharesdk.renren;

public class Renren {

	public static final String NAME = "Renren";
}
