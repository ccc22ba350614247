/*
 * Stand-in for the AMap SDK's location listener com.amap.api.location.e (AMapLocationListener):
 * a(AMapLocation) a new position.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface e extends LocationListener {

	void a(AMapLocation location);
}
