/*
 * Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope: a SOAP 1.1
 * envelope that writes headerOut and bodyOut (a SoapObject whose properties become child elements
 * in its namespace) and parses a reply body into bodyIn. A soap:Fault in the reply throws.
 */
package org.ksoap2.serialization;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope {

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	/** SOAP version as ksoap2 numbers it: 110 = SOAP 1.1. */
	public final int version;
	public Element[] headerOut;
	public Object bodyOut;
	public Object bodyIn;
	/** .NET style: parameters are written in the method's namespace. Always done here. */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** Writes the whole envelope (the caller starts and ends the document). */
	public void write(XmlSerializer xw) throws IOException {
		xw.setPrefix("i", XSI);
		xw.setPrefix("v", ENV);
		xw.startTag(ENV, "Envelope");
		xw.startTag(ENV, "Header");
		if (headerOut != null) {
			for (int i = 0; i < headerOut.length; i++) {
				headerOut[i].write(xw);
			}
		}
		xw.endTag(ENV, "Header");
		xw.startTag(ENV, "Body");
		if (bodyOut instanceof SoapObject) {
			writeObject(xw, (SoapObject) bodyOut);
		}
		xw.endTag(ENV, "Body");
		xw.endTag(ENV, "Envelope");
	}

	private void writeObject(XmlSerializer xw, SoapObject so) throws IOException {
		String ns = so.getNamespace() == null ? "" : so.getNamespace();
		xw.setPrefix("", ns);
		xw.startTag(ns, so.getName());
		for (int i = 0; i < so.getPropertyCount(); i++) {
			Object value = so.getProperty(i);
			if (value instanceof SoapObject) {
				writeObject(xw, (SoapObject) value);
				continue;
			}
			xw.startTag(ns, so.getPropertyName(i));
			if (value == null) {
				xw.attribute(XSI, "nil", "true");
			}
			else {
				xw.text(value.toString());
			}
			xw.endTag(ns, so.getPropertyName(i));
		}
		xw.endTag(ns, so.getName());
	}

	/**
	 * Reads a reply envelope (the parser is namespace aware and not yet started). bodyIn becomes
	 * the first element of the Body as a SoapObject. A Fault throws an IOException carrying the
	 * faultstring.
	 */
	public void parse(XmlPullParser xp) throws IOException, XmlPullParserException {
		while (xp.next() != XmlPullParser.END_DOCUMENT) {
			if (xp.getEventType() == XmlPullParser.START_TAG && ENV.equals(xp.getNamespace())
					&& "Body".equals(xp.getName())) {
				xp.nextTag();
				if (xp.getEventType() != XmlPullParser.START_TAG) {
					bodyIn = null;
					return;
				}
				if (ENV.equals(xp.getNamespace()) && "Fault".equals(xp.getName())) {
					SoapObject fault = readObject(xp);
					String message = "SOAP fault";
					for (int i = 0; i < fault.getPropertyCount(); i++) {
						if ("faultstring".equals(fault.getPropertyName(i))) {
							message = message + ": " + fault.getProperty(i);
						}
					}
					throw new IOException(message);
				}
				bodyIn = readObject(xp);
				return;
			}
		}
		throw new IOException("no SOAP Body in the reply");
	}

	/** Parser on a START_TAG; returns with it on the matching END_TAG. */
	private SoapObject readObject(XmlPullParser xp) throws IOException, XmlPullParserException {
		SoapObject so = new SoapObject(xp.getNamespace(), xp.getName());
		while (xp.nextTag() == XmlPullParser.START_TAG) {
			so.addProperty(xp.getName(), readValue(xp));
		}
		return so;
	}

	/** Text of a leaf element, or a SoapObject of an element holding elements. */
	private Object readValue(XmlPullParser xp) throws IOException, XmlPullParserException {
		String namespace = xp.getNamespace();
		String name = xp.getName();
		StringBuilder text = new StringBuilder();
		SoapObject nested = null;
		int type;
		while ((type = xp.next()) != XmlPullParser.END_TAG) {
			if (type == XmlPullParser.TEXT || type == XmlPullParser.CDSECT
					|| type == XmlPullParser.ENTITY_REF) {
				text.append(xp.getText());
			}
			else if (type == XmlPullParser.START_TAG) {
				if (nested == null) {
					nested = new SoapObject(namespace, name);
				}
				nested.addProperty(xp.getName(), readValue(xp));
			}
		}
		return nested != null ? nested : text.toString();
	}
}
