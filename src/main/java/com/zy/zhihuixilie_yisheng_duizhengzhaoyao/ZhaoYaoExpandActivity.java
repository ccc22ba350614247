/*
 * Shows an expandable list whose groups are loaded by an ExpandDataLoadTask started in onCreate.
 * It also decides whether a tapped entry may open its items. openGroupItem first requires a stored
 * user id, then reads menuId, bookName, bookCost and bookId from dataMap. If those fields are
 * still unknown, it starts MenuInfoLoadTask once, guarded by firstLoad. When all four are known,
 * an entry whose bookId is "1" and whose menuId is not in app.menuIds opens the pay page if the
 * stored "linchuang" count is zero or less. Otherwise loadChildren starts SamplePagesLoadTask.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.PayPageActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.bean.DiseaseGroup;
import com.melvelin.model.TitleContent;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhaoYaoExpandActivity extends MyActivity implements View.OnClickListener{
	
	Context context;
	MyApplication app;
	String menuId, bookName, bookCost,bookId;
	int selectedGroup = -1;
	SharedPreferences prefs;
	CdssDatabaseHelper dbHelper = null;
	List<String> groupTitles = new ArrayList();
	List<DiseaseGroup> groups = new ArrayList();
	/**
	 * Limits the menu info request to one attempt. It is cleared only when the request actually
	 * starts, so a call made while offline can be repeated later.
	 */
	boolean firstLoad=true;
	/**
	 * openGroupItem reads only the entries keyed "333333" and "555555" from this map.
	 */
	Map<String,CategoryInfo> dataMap = new HashMap();
	
	Dialog loadingDialog;
	ExpandableListView listView;
	ExpandListAdapter adapter;
	TitleContent adapter2;
	
	/* 按标题加载分组条目 */
	static void loadGroupItems(ZhaoYaoExpandActivity activity, String title) {
		// Offline, only a toast is shown and groupTitles is left unchanged. Online, groupTitles is
		// cleared and a dialog is shown on the parent activity before SearchChildrenTask runs with
		// the title.
		if (!SoapClient.isNetworkAvailable(activity)) {
			Toast.makeText(activity, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			activity.groupTitles.clear();
			activity.loadingDialog = DialogUtils.createLoadingDialog(activity.getParent(),"加载中...");
			activity.loadingDialog.show();
			new SearchChildrenTask(activity, title).execute(new HashMap[0]);
		}
	}
	
	protected final void openGroupItem(String title) {
		// An empty stored user id counts as not logged in, so the login screen opens with "返回" as
		// its back label.
		if (app.getStoredUserId().equals("")) {
			Toast.makeText(context, "您还未登录，请登录！", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(context, LoginNewActivity.class);
			intent.putExtra("textName", "返回");
			startActivity(intent);
		} else {
			if (dataMap.size() > 0) {
				// The entry used depends on whether app.serverUrl equals "57". The getters map
				// crosswise: menuId comes from getName, bookName from getId, bookCost from
				// getSummary and bookId from getText.
				if(app.serverUrl.equals("57")){
					CategoryInfo infoDXQK = dataMap.get("333333");
					menuId = infoDXQK.getName();
					bookName = infoDXQK.getId();
					bookCost = infoDXQK.getSummary();
					bookId=infoDXQK.getText();
				}else{
					CategoryInfo infoLC = dataMap.get("555555");
					menuId = infoLC.getName();
					bookName = infoLC.getId();
					bookCost = infoLC.getSummary();
					bookId=infoLC.getText();
				}
			}
			if (menuId != null && bookName != null && bookCost != null&& bookId!=null) {
				// For example, with bookId "1", a menuId missing from app.menuIds and a stored
				// linchuang count of 0, the pay page opens. If the key was never stored, the
				// default of 10 lets loadChildren run instead.
				if (bookId.equals("1") && !app.menuIds.contains(menuId)) {
					if (prefs.getInt("linchuang", 10) <= 0) {
						Intent intent = new Intent();
						intent.setClass(context, PayPageActivity.class);
						intent.putExtra("bookname", bookName);
						intent.putExtra("bookcost", bookCost);
						intent.putExtra("menuid", menuId);
						intent.putExtra("texttitle", R.string.app_name);
						startActivity(intent);
					} else {
						loadChildren(title);
					}
				} else {
					loadChildren(title);
				}
			} else if(firstLoad){
				if (!SoapClient.isNetworkAvailable(this)) {
					Toast.makeText(ZhaoYaoExpandActivity.this, "请先检查网络！", Toast.LENGTH_SHORT).show();
				} else {
					dataMap.clear();
					firstLoad = false;
					loadingDialog = DialogUtils.createLoadingDialog(getParent(),"加载中...");
					loadingDialog.show();
					new MenuInfoLoadTask(ZhaoYaoExpandActivity.this).execute(new HashMap[0]);
				}
			}
		}
	}
	
	/* 加载子页面 */
	public final void loadChildren(String titleString) {
		if (!SoapClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			loadingDialog = DialogUtils.createLoadingDialog(getParent(),"请稍后...");
			loadingDialog.show();
			// groupTitles is emptied before SamplePagesLoadTask runs with the title and an empty
			// parameter map.
			groupTitles.clear();
			HashMap<String,Object> map=new HashMap();
			SamplePagesLoadTask samplePagesLoadTask = new SamplePagesLoadTask(this, titleString);
			samplePagesLoadTask.execute(map);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The search button opens ZhaoYaoSouSuoActivity; any other view id is ignored.
		case R.id.tv_ex_sousuo:
			Intent intent=new Intent(ZhaoYaoExpandActivity.this,ZhaoYaoSouSuoActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_expandlistview);
		context=this;
		app=(MyApplication)getApplication();
		prefs=getSharedPreferences("share", Context.MODE_PRIVATE);
		dbHelper = new CdssDatabaseHelper(context);
		
		listView=(ExpandableListView)findViewById(R.id.lv_expand);
		// A null group indicator removes the default expand arrow from each group row.
		listView.setGroupIndicator(null);
		listView.setOnChildClickListener(new ExpandChildClickListener(ZhaoYaoExpandActivity.this));
		listView.setOnGroupClickListener(new ExpandGroupClickListener(ZhaoYaoExpandActivity.this));
		
		// The dialog is shown on the parent activity, and groups is cleared, before
		// ExpandDataLoadTask starts with an empty parameter map.
		loadingDialog = DialogUtils.createLoadingDialog(getParent(),"请稍后...");
		loadingDialog.show();
		groups.clear();
		HashMap<String,Object> map=new HashMap();
		ExpandDataLoadTask loadTask=new ExpandDataLoadTask(this);
		loadTask.execute(map);
	}
}
