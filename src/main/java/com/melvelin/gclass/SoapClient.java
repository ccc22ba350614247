/*
 * Calls SOAP 1.1 web methods through ksoap2. Both call methods build the same request: an object
 * in the fixed tempuri namespace named after the method, one property per parameter entry, and an
 * AuthHead header from buildAuthHeader. The request is posted to the given url with a 10-second
 * timeout. callSoap returns the raw response body or null. callSoapForString returns the first
 * response property as text, or the codes "-100" and "-1" that ListLoader checks.
 */
package com.melvelin.gclass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;

public final class SoapClient {
	/**
	 * Returns null when no network is connected, when the call throws, or on any other exception;
	 * otherwise it returns the parsed body.
	 */
	public static Object callSoap(String methodName,
			HashMap<String, Object> params, Context context, String soapUrl) {
		try {
			if (isNetworkAvailable(context)) {
				String str = "http://tempuri.org/" + methodName;
				SoapObject localSoapObject = new SoapObject(
						"http://tempuri.org/", methodName);
				// Each map entry becomes one request property named by its key; a null or empty
				// map sends the call with no parameters.
				if (params != null && (!params.isEmpty())) {
					Iterator localIterator = params.entrySet().iterator();
					while (localIterator.hasNext()) {
						Map.Entry localEntry = (Map.Entry) localIterator.next();
						localSoapObject.addProperty(localEntry.getKey()
								.toString(), localEntry.getValue());
					}
				}
				// 110 selects SOAP 1.1 in ksoap2.
				SoapSerializationEnvelope localSoapSerializationEnvelope = new SoapSerializationEnvelope(
						110);
				localSoapSerializationEnvelope.headerOut = new Element[1];
				localSoapSerializationEnvelope.headerOut[0] = buildAuthHeader();
				localSoapSerializationEnvelope.bodyOut = localSoapObject;
				// dotNet makes ksoap2 encode parameters in the form ASP.NET services expect.
				localSoapSerializationEnvelope.dotNet = true;
				localSoapSerializationEnvelope.setOutputSoapObject(localSoapObject);
				// The timeout is 10000 ms, that is 10 seconds.
				HttpTransportSE localHttpTransportSE = new HttpTransportSE(
						soapUrl, 10000);
				try {
					localHttpTransportSE.call(str,
							localSoapSerializationEnvelope);
				} catch (Exception localException) {
					localException.printStackTrace();
					return null;
				}
				// Callers cast this body themselves, as MyApplication.loadPayMenu casts it to
				// SoapObject.
				Object rst = localSoapSerializationEnvelope.bodyIn;
				return rst;
			} else {
				return null;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Builds AuthHead with a single passWord child holding fixed text; in kdom, child type 4 is
	 * text and type 2 is an element.
	 */
	private static Element buildAuthHeader() {
		Element localElement = new Element().createElement(
				"http://tempuri.org/", "AuthHead");
		Element localSecond_element = new Element().createElement(
				"http://tempuri.org/", "passWord");
		localSecond_element.setName("passWord");
		localSecond_element.addChild(4, "YOUR_AUTH_PASSWORD");
		localElement.addChild(2, localSecond_element);

		return localElement;
	}

	public static boolean isNetworkAvailable(Context context) {
		boolean connect = false;
		try {
			ConnectivityManager cwjManager = (ConnectivityManager) context
					.getApplicationContext().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			// True as soon as any network reports CONNECTED. A null array or any exception, such
			// as a null ConnectivityManager, gives false.
			NetworkInfo[] info = cwjManager.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						connect = true;
						break;
					}
				}
			}
		} catch (Exception e) {
		}
		return connect;
	}

	public static String callSoapForString(String methodName,
			HashMap<String, Object> params, Context context, String soapUrl) {
		// Starts as "-1", so any exception below, including a failed call, a body that is not a
		// SoapObject or a body with no properties, returns "-1".
		String rst = "-1";
		try {
			if (isNetworkAvailable(context)) {
				String str = "http://tempuri.org/" + methodName;
				SoapObject localSoapObject = new SoapObject(
						"http://tempuri.org/", methodName);
				if (params != null && (!params.isEmpty())) {
					Iterator localIterator = params.entrySet().iterator();
					while (localIterator.hasNext()) {
						Map.Entry localEntry = (Map.Entry) localIterator.next();
						localSoapObject.addProperty(localEntry.getKey()
								.toString(), localEntry.getValue());
					}
				}
				SoapSerializationEnvelope localSoapSerializationEnvelope = new SoapSerializationEnvelope(
						110);
				localSoapSerializationEnvelope.headerOut = new Element[1];
				localSoapSerializationEnvelope.headerOut[0] = buildAuthHeader();
				localSoapSerializationEnvelope.bodyOut = localSoapObject;
				localSoapSerializationEnvelope.dotNet = true;
				localSoapSerializationEnvelope
						.setOutputSoapObject(localSoapObject);
				HttpTransportSE localHttpTransportSE = new HttpTransportSE(
						soapUrl, 10000);
				localHttpTransportSE.call(str, localSoapSerializationEnvelope);
				// The first property's text is the result, for example a JSON array that
				// ListLoader parses.
				rst = ((SoapObject) localSoapSerializationEnvelope.bodyIn)
						.getProperty(0).toString();
			} else {
				// "-100" marks no network, kept apart from "-1" for a failed call.
				rst = "-100";
			}
		} catch (Exception e) {
		}
		return rst;
	}
}
