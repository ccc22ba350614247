/*
 * Main function menu: onCreate wires every tile in TILES to one shared MainFunctionClickListener,
 * and categoryMap holds the GetMenuInfo menus that the listener and MenuInfoLoadTask share.
 * requestMenuInfo empties and refills that map through MenuInfoLoadTask. When the task finishes it
 * replays the original tile click, so the user need not tap again.
 */
package com.zy.specialdept;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.zhihuiyisheng.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 专科功能菜单: each tile is handled by MainFunctionClickListener. categoryMap caches the menus
 * of GetMenuInfo keyed by MENU_ID; the free-use counters live in the "share" preferences.
 */
public class MainFunctionActivity extends MyActivity {
	MyApplication app;
	SharedPreferences preferences;
	Map<String, CategoryInfo> categoryMap = new HashMap<String, CategoryInfo>();
	String menuId, menuName, menuPrice, menuFlag;
	// false only while MenuInfoLoadTask runs
	boolean reloadEnabled = true;
	Dialog loadingDialog;

	private static final int[] TILES = { R.id.tv_knowledge, R.id.tv_knowledgemining, R.id.tv_navbook,
			R.id.tv_book, R.id.tv_navtd, R.id.tv_zntd, R.id.tv_zztd, R.id.tv_digtd, R.id.tv_medtool,
			R.id.tv_medtools, R.id.tv_icdphoto, R.id.tv_icd10, R.id.tv_pharmaceutical,
			R.id.tv_pharmaceutical_wz };

	// 重新加载菜单信息，加载完成后重放点击
	static void requestMenuInfo(MainFunctionActivity activity, View view) {
		// When offline, nothing is cleared and reloadEnabled stays true, so the tap only shows the
		// toast.
		if (!SoapClient.isNetworkAvailable(activity)) {
			Toast.makeText(activity, "请先检查网络！", Toast.LENGTH_SHORT).show();
		} else {
			// The map is emptied before loading, so MenuInfoLoadTask's empty check reports a
			// failed fetch rather than showing stale menus.
			activity.categoryMap.clear();
			activity.reloadEnabled = false;
			activity.loadingDialog = DialogUtils.createLoadingDialog(activity, "加载中...");
			activity.loadingDialog.show();
			// The tapped view travels with the task so that its onPostExecute can replay the
			// click.
			new MenuInfoLoadTask(activity, view).execute();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainfunction);
		app = (MyApplication) getApplication();
		preferences = getSharedPreferences("share", MODE_PRIVATE);
		MainFunctionClickListener listener = new MainFunctionClickListener(this);
		for (int id : TILES) {
			((TextView) findViewById(id)).setOnClickListener(listener);
		}
	}
}
