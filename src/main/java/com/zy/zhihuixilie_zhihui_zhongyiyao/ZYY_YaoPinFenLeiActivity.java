/*
 * Screen for browsing medicine categories in two tabs, one per list view. Both lists share this
 * activity as their item-click listener, and onItemClick tells them apart by view id. loadCategory
 * fills the shared items list through LoadCatalogTask and shows a loading dialog while it runs.
 * Rows of type "cat" open a category, or the login and payment flow when the row is locked; rows
 * of type "page" open a knowledge page.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.melvelin.adapter.ClassifyItemHolder;
import com.melvelin.adapter.KnowledgeTreeAdapter;
import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gccss.MyListView;
import com.melvelin.gclass.AppUtils;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.gclass.MyApplication;
import com.melvelin.gclass.SoapClient;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinebook.ClassifyAndPageActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZYY_YaoPinFenLeiActivity extends MyActivity implements AdapterView.OnItemClickListener {
	
	MyListView chengYaoList;
	MyListView caoYaoList;
	Dialog loadingDialog;
	TextView backView;
	TextView titleView;
	
	/**
	 * Shared row data for both tabs; onItemClick indexes it by the row id.
	 */
	List<DirectoryItem> items = new ArrayList<DirectoryItem>();
	
	String bookName;
	String bookCost;
	String bookTitle;
	String menuId;
	TabHost tabHost;//定义TabHost
    String appId;
    MyApplication app;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.zyy_yaopinfenlei);

    	app = (MyApplication) getApplication();
    	titleView = (TextView)findViewById(R.id.tv_title);
    	
    	chengYaoList = (MyListView) findViewById(R.id.lv_chengyao);
    	chengYaoList.setOnItemClickListener(this);
    	// Each list gets its own refresh listener, while item clicks go to this activity for both
    	// lists.
    	chengYaoList.setRefreshListener(new ChinesePatentSelectListener(this));
    	
    	caoYaoList = (MyListView) findViewById(R.id.lv_caoyao);
    	caoYaoList.setOnItemClickListener(this);
    	caoYaoList.setRefreshListener(new HerbalMedicineSelectListener(this));
		
		backView = (TextView)findViewById(R.id.tv_fanhui);
		backView.setOnClickListener(new FinishClickListener2(this));
		
		titleView.setText("常用药品");
        
        View tab1 = LayoutInflater.from(this).inflate(R.layout.tabwidget, null);
        ((TextView)tab1.findViewById(R.id.tab_label)).setText("中成药");
        
        View tab2 = LayoutInflater.from(this).inflate(R.layout.tabwidget, null);
        ((TextView)tab2.findViewById(R.id.tab_label)).setText("中草药");
                
        tabHost = (TabHost) findViewById(R.id.tabhost);
        // setup must run before the tabs are added, because the TabHost is found by id rather than
        // hosted by a TabActivity.
        tabHost.setup();
        
        // 加入第一个Tab页
        TabHost.TabSpec ts1 = tabHost.newTabSpec("中成药")
                .setIndicator(tab1)
                .setContent(R.id.lv_chengyao);           
        // The tab tags equal the book names used by loadCategory and are sent as "bookname" to the
        // login screen through getCurrentTabTag.
        tabHost.addTab(ts1);
        
        // 加入第二个Tab页
        TabHost.TabSpec ts2 = tabHost.newTabSpec("中草药")
                .setIndicator(tab2)
                .setContent(R.id.lv_caoyao);           
        tabHost.addTab(ts2);
        
        // Tab changes are handled by TabChangeListener; the first tab is selected and its category
        // is loaded at start.
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
        tabHost.setCurrentTab(0);
        
    	loadCategory("中成药");
    }
    
    /**
     * When offline, the list gets a fallback adapter and its refresh is ended so it stops waiting.
     * When online, the old rows are cleared and a loading dialog stays up while LoadCatalogTask
     * runs. The parameter is kept as the selected book name.
     */
    protected final void loadCategory(String bookName)
    {
    	if(SoapClient.isNetworkAvailable(this) == false)
    	{
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			MyListView pulledList = "中草药".equals(bookName) ? caoYaoList : chengYaoList;
			AppUtils.setAdapter(this, pulledList);
			pulledList.onRefreshComplete();
		}
		else
		{
			items.clear();
			this.bookName = bookName;
			KnowledgeTreeAdapter adapter;
			adapter = new KnowledgeTreeAdapter(this, null, true);
			chengYaoList.setAdapter(adapter);
			loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
			loadingDialog.show();
			
			new LoadCatalogTask(this, bookName).execute(new HashMap[]{});
		}
    }
    
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
    {
		// The view id of the list selects the branch; the two branches differ only in the
		// listeners on the payment dialog.
		switch (arg0.getId())
		{
		case R.id.lv_chengyao:
			// The row id, not the position, indexes items. Negative ids are dropped before the
			// lookup.
			if(arg3<0) return;
			
			final String name = items.get((int) arg3).getName();
			String type = items.get((int) arg3).getType();
			
			// Rows with a null name or type, or an empty name, do nothing.
			if(name == null || type == null)
			{
				return;
			}
			
			if(name.equals(""))
			{
				return;
			}
			
			if(type.equals("cat"))
			{
				// The lock state comes from the ClassifyItemHolder tagged on the row view, not
				// from the DirectoryItem.
				ClassifyItemHolder holder = (ClassifyItemHolder)arg1.getTag();
				if(holder.locked == false)
				{
					Intent intent = new Intent(this, ClassifyAndPageActivity.class);
					intent.putExtra("appid", appId);
					intent.putExtra("classifyname", name);
					intent.putExtra("tag", "0");
					startActivity(intent);
				}
				else
				{
					// An empty stored user id sends the user to login, passing the current tab
					// tag, the cost and the menu id so the payment can continue there.
					if(app.getStoredUserId().equals(""))
					{
						Toast.makeText(this, "您还没有登录，请先登录！", Toast.LENGTH_SHORT).show();
    					Intent intent = new Intent(this, LoginNewActivity.class);
						intent.putExtra("method", "paylogin");
						intent.putExtra("bookname", tabHost.getCurrentTabTag());
						intent.putExtra("bookcost", bookCost);
						intent.putExtra("menuid", menuId);
						intent.putExtra("textName", "返回");
						startActivity(intent);
						return;
					}
					
					// The payment dialog appears only when both bookCost and menuId are non-empty;
					// otherwise a locked row does nothing for a logged-in user.
					if(bookCost != null &&  bookCost.equals("") == false)
					{
						if(menuId != null && menuId.equals("") == false)
						{
							// The book id is the text after the last hyphen, for example "A-B-7"
							// gives "7"; a name without a hyphen is used whole.
							String[] tmpArray = name.split("\\-");
							final String bookId = tmpArray[tmpArray.length - 1];
							
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setTitle("提示");
							builder.setMessage("支付后将解锁本书所有章节").setPositiveButton("确认支付",
							new BookPayConfirmListener(this, bookId)).setNegativeButton("取消", new DialogDismissListener(this));
							
							AlertDialog doublebuilder = builder.create();
							// The dialog can also be dismissed by touching outside it.
							doublebuilder.setCanceledOnTouchOutside(true);
							doublebuilder.show();
						}
					}					
				}
			}
			else if(type.equals("page"))
			{
				// Page rows open KnowLedgeEleMainActivity with the row name under "knowledgepage".
				Intent intent = new Intent(this, KnowLedgeEleMainActivity.class);
				intent.putExtra("knowledgepage", name);
				startActivity(intent);
			}
			break;
		case R.id.lv_caoyao:
			// Same checks and flow as the first tab, indexing the same items list by row id.
			if(arg3<0) return;
			
			final String name2 = items.get((int) arg3).getName();
			String type2 = items.get((int) arg3).getType();
			
			if(name2 == null || type2 == null)
			{
				return;
			}
			
			if(name2.equals(""))
			{
				return;
			}
			
			if(type2.equals("cat"))
			{
				ClassifyItemHolder holder2 = (ClassifyItemHolder)arg1.getTag();
				if(holder2.locked == false)
				{
					Intent intent = new Intent(this, ClassifyAndPageActivity.class);
					intent.putExtra("appid", appId);
					intent.putExtra("classifyname", name2);
					intent.putExtra("tag", "0");
					startActivity(intent);
				}
				else
				{
					if(app.getStoredUserId().equals(""))
					{
						Toast.makeText(this, "您还没有登录，请先登录！", Toast.LENGTH_SHORT).show();
    					Intent intent = new Intent(this, LoginNewActivity.class);
						intent.putExtra("method", "paylogin");
						intent.putExtra("bookname", tabHost.getCurrentTabTag());
						intent.putExtra("bookcost", bookCost);
						intent.putExtra("menuid", menuId);
						intent.putExtra("textName", "返回");
						startActivity(intent);
						return;
					}
					
					if(bookCost != null &&  bookCost.equals("") == false)
					{
						if(menuId != null && menuId.equals("") == false)
						{
							String[] tmpArray = name2.split("\\-");
							final String bookId = tmpArray[tmpArray.length - 1];
							
							// This dialog uses BookPayFallbackListener and DialogCloseListener,
							// unlike the first tab.
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setTitle("提示");
							builder.setMessage("支付后将解锁本书所有章节").setPositiveButton("确认支付",
							new BookPayFallbackListener(this, bookId)).setNegativeButton("取消", new DialogCloseListener(this));
							
							AlertDialog doublebuilder = builder.create();
							doublebuilder.setCanceledOnTouchOutside(true);
							doublebuilder.show();
						}
					}					
				}
			}
			else if(type2.equals("page"))
			{
				Intent intent = new Intent(this, KnowLedgeEleMainActivity.class);
				intent.putExtra("knowledgepage", name2);
				startActivity(intent);
			}
			break;
		}
    }
}
