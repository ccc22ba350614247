/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform: only its NAME, by which
 * ShareSDK.getPlatform hands out the (never signed-in) Platform.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {

	public static final String NAME = "QZone";
}
