package com.melvelin.bean;

import java.io.Serializable;

/**
 * The start-screen advert (Getadverisemnet, prefs startAdvertiseInfo): image address
 * (defaultpage_adr), link (defaultpage_des), head-page image (headpage_adr) and lock.
 */
public class AdvertiseInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String androidAdPage;
	public String androidLink;
	public String androidAd;
	public String advLock;
}
