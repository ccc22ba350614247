/*
 * Static helpers used across the app: downloading a bitmap over HTTP, formatting the current time,
 * reading manifest metadata, opening a share dialog, showing a placeholder in an empty list,
 * splitting a flat JSON object into keys or values, finding the database folder, and reading the
 * app id from the encrypted app.setting asset through AssetDecryptor. The only shared state is the
 * static appId, which getAppId checks before parsing.
 */
package com.melvelin.gclass;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melvelin.adapter.EmptyAdapter;
import com.melvelin.zhihuiyisheng.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import onekeyshare.OnekeyShare;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 0.应用内工具类
 */
public final class AppUtils {
	/**
	 * 1.下载图片
	 * 
	 * @param url
	 * @return
	 */
	public static Bitmap downloadBitmap(String url) {
		// Returns null for a malformed URL, an I/O failure, or bytes BitmapFactory cannot decode.
		// The finally block closes the stream and connection whether or not the read succeeded.
		try {
			URL url2 = new URL(url);
			Bitmap bitmap = null;
			HttpURLConnection localHttpURLConnection = null;
			InputStream localInputStream = null;
			try {
				localHttpURLConnection = (HttpURLConnection) url2
						.openConnection();
				// A connect timeout of 0 lets the connection wait without limit.
				localHttpURLConnection.setConnectTimeout(0);
				localHttpURLConnection.setDoInput(true);
				localHttpURLConnection.connect();
				localInputStream = localHttpURLConnection
						.getInputStream();
				ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
				byte[] arrayOfByte = new byte[1024];
				while (true) {
					// Reads up to 1024 bytes at a time until -1 marks the end, so a 2500-byte
					// image takes reads of 1024, 1024 and 452 bytes.
					int i = localInputStream.read(arrayOfByte, 0, 1024);
					if (i == -1) {
						break;
					}
					localByteArrayOutputStream.write(arrayOfByte, 0, i);
					localByteArrayOutputStream.flush();
				}
				byte[] arrayOfByte2 = localByteArrayOutputStream
						.toByteArray();
				bitmap = BitmapFactory.decodeByteArray(arrayOfByte2, 0,
						arrayOfByte2.length);
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
			} finally {
				if (localInputStream != null) {
					try {
						localInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (localHttpURLConnection != null) {
					localHttpURLConnection.disconnect();
				}
			}
			return bitmap;
		} catch (MalformedURLException localMalformedURLException) {
			localMalformedURLException.printStackTrace();
		}
		return null;
	}

	/**
	 * 2.获取当前时间
	 * 
	 * @return
	 */
	public final static String currentTime() {
		// Builds a new formatter on each call, using the device's default locale and time zone:
		// year-month-day, then 24-hour time after a space.
		SimpleDateFormat simpledateformat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date date = new Date(System.currentTimeMillis());
		return simpledateformat.format(date);
	}

	/**
	 * 3.获取MetaData
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public final static String getMetaData(Context context, String key) {
		ApplicationInfo appInfo = null;
		try {
			// The context must be an Activity, or the cast throws ClassCastException. The value
			// comes from the manifest meta-data entry with the given name, and getString gives
			// null when that entry is missing or not a string.
			appInfo = context.getPackageManager()
					.getApplicationInfo(
							((Activity) context).getPackageName(),
							PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appInfo.metaData.getString(key);
	}

	/**
	 * 4.分享应用
	 * 
	 * @param context
	 */
	public final static void shareApp(Context context) {
		// siteUrl stays empty if UTF-8 encoding fails, and the title and site links are then
		// blank.
		String siteUrl = "";
		String name = context.getString(R.string.app_name);
		try {
			String string = context.getString(R.string.share_down_url);
			String encodeName = URLEncoder.encode(name, "utf-8");
			// Swaps the app name inside the configured download url for its URL-encoded form, so a
			// name "a b" becomes "a+b".
			string = string.replace(name, encodeName);
			siteUrl = string;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		OnekeyShare onekeyShare = new OnekeyShare();
		onekeyShare.setNotification(R.drawable.logo, name);
		onekeyShare.setTitle(context.getString(R.string.share));
		onekeyShare.setTitleUrl(siteUrl);
		onekeyShare.setText(context.getString(R.string.share_content));
		// The share image is read from hxPath/pic/ on external storage, named after the app with a
		// .png suffix.
		onekeyShare
				.setImagePath(Environment.getExternalStorageDirectory()
						.getPath() + "/hxPath/pic/" + name + ".png");
		onekeyShare.setComment(context.getString(R.string.share));
		onekeyShare.setSite(context.getString(R.string.app_name));
		onekeyShare.setSiteUrl(siteUrl);
		onekeyShare.setLatitude(23.12262f);
		onekeyShare.setDialogMode();
		onekeyShare.setLongitude(113.37234f);
		onekeyShare.setSilent(false);
		onekeyShare.setShareContentCustomizeCallback(new ShareCustomizer());
		onekeyShare.show(context);
	}

	/**
	 * 5.为listview设置适配器
	 * 
	 * @param context
	 * @param listview
	 */
	public final static void setAdapter(Context context, ListView listview) {
		// Installs an EmptyAdapter when the list has no adapter, or when its rows minus header and
		// footer views come to zero or fewer. For example, 2 rows with 1 header and 1 footer give
		// 0, so the placeholder replaces the adapter.
		ListAdapter localListAdapter = listview.getAdapter();
		boolean flag = false;
		if (localListAdapter == null)
			flag = true;
		if (listview.getCount() - listview.getHeaderViewsCount()
				- listview.getFooterViewsCount() <= 0)
			flag = true;
		if (flag)
			listview.setAdapter(new EmptyAdapter(context, listview));
	}

	/**
	 * 6.将json串分割为key与value
	 * 
	 * @param oj
	 * @param type
	 * @return
	 */
	public final static String[] splitJson(JSONObject oj, String type) {
		String aa[] = null;
		// Works on the object's text. {"a":"1","b":"2"} becomes a:1,b:2 after braces and quotes
		// are stripped. It is then split at commas and each pair at its colons, so "key" yields
		// [a, b] and "value" yields [1, 2]; any other type returns null.
		String str = oj.toString();
		str = str.replace("}", "");
		str = str.replace("{", "");
		str = str.replace("\"", "");
		String bb[] = str.split(",");
		if (type.equals("key")) {
			aa = new String[bb.length];
			for (int j = 0; j < bb.length; j++) {
				aa[j] = bb[j].split(":")[0];
			}
		} else if (type.equals("value")) {
			aa = new String[bb.length];
			for (int j = 0; j < bb.length; j++) {
				aa[j] = bb[j].split(":")[1];
			}
		}
		return aa;
	}

	/**
	 * 获取的数据库路径(/data/data/com.test/databases/)
	 * 
	 * @param context
	 * @return
	 */
	public final static String getDatabasePath(Context context) {
		// getDatabasePath only builds the path to cdss.db, so its parent folder plus a trailing
		// slash is returned whether or not the file exists yet.
		return context.getDatabasePath("cdss.db").getParent() + "/";
	}

	/**
	 * Acts as a cache for getAppId: a non-null, non-empty value is returned without reading the
	 * asset.
	 */
	private static String appId;

	/**
	 * 获取应用id
	 * 
	 * @param context
	 */
	public final static String getAppId(Context context) {
		if (appId != null && !appId.equals(""))
			return appId;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		InputStream is = null;
		try {
			builder = factory.newDocumentBuilder();
			is = AssetDecryptor.openEncryptedAsset(context,
					"app.setting");

			Document document = builder.parse(is);
			Element element = document.getDocumentElement();

			// getElementsByTagName searches every descendant of the root, so the id of the first
			// app element in document order is returned, or "" if it has no id attribute.
			NodeList list = element.getElementsByTagName("app");
			if (list.getLength() > 0) {
				Node node = list.item(0);
				return ((Element) node).getAttribute("id");
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached when no app element exists or a parse or I/O exception was caught; callers get
		// "" rather than null.
		return "";
	}

}
