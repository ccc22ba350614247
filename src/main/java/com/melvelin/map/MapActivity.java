/*
 * Shows a map screen whose header and search category come from the launching intent's "title" and
 * "content" extras. onCreate registers this activity's callbacks on aMap only when the network is
 * available; otherwise it only shows a toast. The callbacks share locationListener,
 * locationClient, lastLocation, query and the POI fields. A location callback stores lastLocation,
 * moves the camera and calls searchPoi. The result callback accepts only results for the current
 * query, puts a marker at each POI, and then calls stopLocation. Each lifecycle method also calls
 * mapView.
 */
package com.melvelin.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.e;
import com.amap.api.maps.MapView;
import com.amap.api.maps.a.a;
import com.amap.api.maps.a_2;
import com.amap.api.maps.c;
import com.amap.api.maps.f;
import com.amap.api.maps.k;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.r;
import com.amap.api.maps.t;
import com.amap.api.maps.u;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.d;
import com.amap.api.services.poisearch.g;
import com.amap.api.services.poisearch.h;
import com.amap.api.services.poisearch.i;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

/**
 * @Title: MapActivity.java 
 * @Package com.melvelin.map 
 * @Description:高德地图类
 */
@SuppressLint("ShowToast")
public class MapActivity extends MyActivity implements View.OnClickListener, e,
											c, com.amap.api.maps.e,
											f,k, t, g  { 
	private MapView mapView;
	private a_2 aMap;
	//位置变更监听
	private com.amap.api.location.f locationClient;
	//位置变更变量 
	private com.amap.api.maps.u locationListener; 
	/**
	 * Replaced by every searchPoi call; the result callback ignores any result whose query does
	 * not equal this one.
	 */
	private h query; 
	 //Poi搜索
	private d poiSearch;
	private com.amap.api.services.poisearch.c poiResult; 
	private List<PoiItem> poiItems;
	private a poiOverlay;
	//上次定位的位置
	private AMapLocation lastLocation;
	//自定义中心定位标记
	private com.amap.api.maps.model.k centerMarker;  
	private LatLonPoint latLonPoint;
	private ProgressDialog progressDialog = null;
	/**
	 * Reset to 0 only in the empty-keyword branch of searchPoi.
	 */
	private int pageNum = 0;
	private String category;//搜索类别
	TextView backButton;
	private TextView titleView;
	/**
	 * Default style that is reapplied in the location and result callbacks; it is separate from
	 * the style set up in onCreate.
	 */
	MyLocationStyle locationStyle = new MyLocationStyle();
	private Intent intent;
	/**
	 * 搜索
	 * @param latitude
	 * @param longitude
	 * @param keywords
	 */
	private void searchPoi(Double latitude, Double longitude, String keywords) {
		// keywords must be non-null, so a launching intent without a "content" extra makes equals
		// throw NullPointerException. An empty keyword takes this branch, which ignores latitude
		// and longitude; any other keyword builds latLonPoint from them and passes it to the
		// search.
		if (keywords.equals("")) {
			showProgress();
			pageNum = 0;
			query = new h(keywords, "");
			query.i();
			query.a(pageNum);
			poiSearch = new d(this, query);
			poiSearch.a(this);
			poiSearch.b();
		} else {
			showProgress();
			query = new h(keywords, "");
			query.d();
			query.b();
			latLonPoint = new LatLonPoint(latitude, longitude);
			if (latLonPoint!= null) {
				poiSearch = new d(this, query);
				poiSearch.a(this);
				poiSearch.a(new i(latLonPoint));
				poiSearch.b();
			}
		}
	}
	
	/*
	 * 停止定位
	 */
	private void stopLocation() {
		// Clearing locationListener first makes the location callback ignore any later fix;
		// clearing locationClient lets a(u) create a new one next time.
		locationListener = null;
		if (locationClient != null) {
			locationClient.a((e) this);
			locationClient.a();
		}
		locationClient = null;
	}
	/**
	 * 移动镜头到当前的位置
	 * @param location
	 */
	private void moveCamera(LatLng location){
		// Every camera move uses the fixed zoom level 13.
		aMap.a(r.a(location, 13.0f));
	}
	private void showProgress(){
		// The dialog is created once and reused; its settings are reapplied before each show.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("正在搜索中");
		progressDialog.show();
	}
	/**
	 * map地图点击按钮操作事件处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			default :
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		intent=getIntent();
		String item=intent.getStringExtra("title");
		category=intent.getStringExtra("content");
		backButton=(TextView) findViewById(R.id.btn_back);
		titleView=(TextView)findViewById(R.id.tv_title);
		titleView.setText(item);
		backButton.setOnClickListener(this);
		mapView = (MapView) findViewById(R.id.map);
		mapView.a(savedInstanceState);
		if(aMap==null)
		{
			aMap = mapView.a();
			// Without a network, none of this activity's callbacks are registered on aMap, and the
			// toast is the only feedback.
			if(SoapClient.isNetworkAvailable(MapActivity.this))
			{
				MyLocationStyle myLocationStyle;
				myLocationStyle = new MyLocationStyle();
				myLocationStyle.a();
				myLocationStyle.b();
				aMap.a(myLocationStyle);
				aMap.a((t) this);			
				aMap.c();
				aMap.a((f) this);
				aMap.a((k) this);
				aMap.a((com.amap.api.maps.e) this);
				aMap.a((c) this);
			}
			else{
				Toast.makeText(MapActivity.this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.d();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.c();
		// Leaving the foreground always drops the location client, so a later a(u) call has to
		// build a new one.
		stopLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.b();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.b(outState);
	}

	@Override
	public void onLocationChanged(Location arg0) {}

	@Override
	public void onProviderDisabled(String arg0) {}



	@Override
	public void onProviderEnabled(String arg0) {}



	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {}

	/**
	 * 以中心定位标记所在位置重新搜索
	 */
	@Override
	public void a() {
		// centerMarker must already have been set by a(LatLng); before that call it is null.
		centerMarker.e();
		// latLonPoint is shared with searchPoi, which overwrites it again in its non-empty branch.
		latLonPoint = new LatLonPoint(centerMarker.c().b, centerMarker.c().c);
		centerMarker.b();
		moveCamera(new LatLng(latLonPoint.b(), latLonPoint.a()));
		searchPoi(Double.valueOf(latLonPoint.b()), Double.valueOf(latLonPoint.a()), this.category);
	}

	/**
	 * 定位成功后回调函数
	 */
	@Override
	public void a(AMapLocation amapLocation) {
		// Both checks matter: after stopLocation clears locationListener, later fixes are ignored
		// here.
		if(locationListener!=null&&amapLocation!=null)
		{
			this.lastLocation=amapLocation;
			aMap.a(locationStyle);
			locationListener.a(amapLocation);
			float zoom=aMap.a().e;
			aMap.a(zoom);
			Double geoLat = amapLocation.getLatitude();
			Double geoLng = amapLocation.getLongitude();	
			LatLng currentGPSLocation=new LatLng(geoLat,geoLng);
			moveCamera(currentGPSLocation);
			// Fixes that arrive before a search result still start further searches; once a result
			// arrives, stopLocation ends this path.
			searchPoi(geoLat,geoLng,this.category);//执行搜索
		}
	}
	
	/**
	 * 设置中心定位标记
	 */
	@Override
	public void a(LatLng arg0) {
		//定义中心定位标记
		centerMarker = aMap.a(new MarkerOptions().a(0.5f,1.f).a(arg0).a("点击选择为中心点"));
		centerMarker.c();
		centerMarker.d();
	}
	/**
	 * 定位触发函数
	 */
	@Override
	public void a(u listener) {
		locationListener=listener;
		// The client is created only when absent, so repeated calls reuse it until stopLocation
		// clears it.
		if(locationClient==null)
		{
			locationClient=com.amap.api.location.f.a((Activity) this);
			locationClient.a("lbs",this);
		}
	}

	/**
	 * POI 信息查询回调方法 
	 */
	@SuppressLint("ShowToast")
	@Override
	public void a(com.amap.api.services.poisearch.c result,int rCode) {
		if(progressDialog!=null)
		{
			// The dialog is dismissed for every result code, before any of the checks below.
			progressDialog.dismiss();
		}
		if(rCode==0)
		{
			if(result!=null&&result.a()!=null)
			{
				// A result whose query does not match the current query is dropped without a
				// toast.
				if(result.a().equals(query))
				{
					this.poiResult=result;
					this.poiItems=poiResult.b();
					poiResult.c();
					if(poiItems!=null&&poiItems.size()>0){
						aMap.b();
						poiOverlay=new a(aMap,poiItems);
						poiOverlay.b();
						poiOverlay.a();
						poiOverlay.c();
						for(int i=0;i<poiItems.size();i++){
			                 aMap.a(new MarkerOptions()
			                          .a(new LatLng(poiItems.get(i).e().b(), poiItems.get(i).e()
			                            .a()))
			                          .a(poiItems.get(i).c()).b(poiItems.get(i).d()).d().b(true));
			            }
						// lastLocation is passed to the listener again only when both the listener
						// and the last location are still present.
						if(locationListener!=null&&lastLocation!=null)
						{
							aMap.a(locationStyle);
							locationListener.a(lastLocation);
							float zoom=aMap.a().e;
							aMap.a(zoom);
						}
						// Index 0 exists here because the size check above guarantees at least one
						// POI.
						moveCamera(new LatLng(poiItems.get(0).e().b(), poiItems.get(0).e().a()));
					}else{
						Toast.makeText(this, R.string.no_result, Toast.LENGTH_SHORT).show();
					}
				}
			}else{
				Toast.makeText(this,R.string.no_result, Toast.LENGTH_SHORT).show();
			}
		}else if(rCode==27){
			Toast.makeText(this,R.string.error_network, Toast.LENGTH_SHORT).show();
		}else if(rCode==32){
			//APP_KEY错误
			Toast.makeText(this,R.string.error_key, Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this,R.string.error_other, Toast.LENGTH_SHORT).show();
		}
		// stopLocation runs for every outcome, including errors and dropped results.
		stopLocation();
	}

	@Override
	public boolean a(com.amap.api.maps.model.k marker) {
		// Marker clicks before any result, or with no POIs, do nothing, and the method always
		// returns false.
		if (poiItems != null && poiItems.size()>0) {
			marker.d();
			int flag = poiOverlay.a(marker);
			// A non-negative flag is used as an index into poiItems; a negative flag gives no
			// title and no follow-up call.
			String MarkerTitle=flag >= 0 ? poiItems.get(flag).a() : null;
			if (poiSearch != null && MarkerTitle != null) {
				poiSearch.b(MarkerTitle);
			}
		}
		return false;

	}
}
