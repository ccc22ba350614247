/*
 * Shows common medicines in three tabs (western drugs, patent Chinese medicines and herbal
 * medicines), each a pull-to-refresh list. All three tabs share one items list, which loadCategory
 * clears and hands to a CategoryLoadTask for the chosen tag. Tab changes, pulls and dialog buttons
 * are handled by separate listener classes that get this activity. A tap on a row reads the entry
 * from items and acts on its type. A "page" entry opens the knowledge page. A "cat" entry opens
 * the classify screen, or, if its row is locked, goes to login or asks the user to confirm
 * payment.
 */
package com.zy.zhihuixilie_zhihui_yongyao;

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
import com.melvelin.gclass.MyUtility;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.medicinebook.ClassifyAndPageActivity;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YaoPinActivity extends MyActivity implements AdapterView.OnItemClickListener{
    MyListView xiyaoListView;
    MyListView chengyaoListView;
    MyListView caoyaoListView;
    TabHost tabHost;
    TextView backView;
    TextView titleView;
    /**
     * One list shared by all three tabs, so a tap on any tab reads whatever the last load put
     * here.
     */
    List<DirectoryItem> items = new ArrayList<DirectoryItem>();
    MyApplication app;
    String appId;
    String selectedName;
    String menuId;
    /**
     * bookCost and menuId must both be non-empty before the payment prompt is shown.
     */
    String bookCost;
    /**
     * Tag of the last load started while online; an offline attempt leaves it unchanged.
     */
    String selectedTag;
    Dialog loadingDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yongyaoweishi_yaopinfenlei);
        app = (MyApplication)getApplication();
        xiyaoListView = (MyListView)findViewById(R.id.lv_xiyao);
        xiyaoListView.setOnItemClickListener(this);
        titleView = (TextView)findViewById(R.id.tv_title);
        xiyaoListView.setRefreshListener(new WesternDrugTabCallback(this));
        chengyaoListView = (MyListView)findViewById(R.id.lv_chengyao);
        chengyaoListView.setOnItemClickListener(this);
        chengyaoListView.setRefreshListener(new PatentMedicineTabCallback(this));
        caoyaoListView = (MyListView)findViewById(R.id.lv_caoyao);
        caoyaoListView.setOnItemClickListener(this);
        caoyaoListView.setRefreshListener(new HerbalMedicineTabCallback(this));
        backView = (TextView)findViewById(R.id.tv_fanhui);
        backView.setOnClickListener(new CloseYaoPinListener(this));
        titleView.setText("常用药品");
        View xiyaoTabLabelView = LayoutInflater.from(this).inflate(R.layout.tabwidget, null);
        TextView yplabel = (TextView)xiyaoTabLabelView.findViewById(R.id.tab_label);
        yplabel.setText("西药");
        View chengyaoTabLabelView = LayoutInflater.from(this).inflate(R.layout.tabwidget, null);
        yplabel = (TextView)chengyaoTabLabelView.findViewById(R.id.tab_label);
        yplabel.setText("中成药");
        View caoyaoTabLabelView = LayoutInflater.from(this).inflate(R.layout.tabwidget, null);
        yplabel = (TextView)caoyaoTabLabelView.findViewById(R.id.tab_label);
        yplabel.setText("中草药");
        tabHost = (TabHost)findViewById(R.id.tabhost);
        tabHost.setup();
        TabHost.TabSpec localTabSpec1 = tabHost.newTabSpec("西药").setIndicator(xiyaoTabLabelView).setContent(R.id.lv_xiyao);
        this.tabHost.addTab(localTabSpec1);
        TabHost.TabSpec localTabSpec2 = tabHost.newTabSpec("中成药").setIndicator(chengyaoTabLabelView).setContent(R.id.lv_chengyao);
        this.tabHost.addTab(localTabSpec2);
        TabHost.TabSpec localTabSpec3 = tabHost.newTabSpec("中草药").setIndicator(caoyaoTabLabelView).setContent(R.id.lv_caoyao);
        this.tabHost.addTab(localTabSpec3);
        tabHost.setOnTabChangedListener(new YaoPinTabChangeListener(this));
        // The western tab is shown first and loaded with a direct call, not through the tab-change
        // listener.
        tabHost.setCurrentTab(0);
        loadCategory("西药");
    }
    
    /**
     * Loads one category into the shared items list. When offline, items is left untouched and the
     * pending refresh on that category's list is ended.
     */
    protected final void loadCategory(String tag){
        // Offline: only the list that matches the tag is reset, and nothing is fetched.
        if(MyUtility.isNetworkAvailable(this) == false){
			Toast.makeText(this, "请先检查网络！", Toast.LENGTH_SHORT).show();
			// "中成药" selects the patent list, "中草药" the herbal list, and any other tag, "西药"
			// included, the western list.
			MyListView pulledList = "中成药".equals(tag) ? chengyaoListView
					: "中草药".equals(tag) ? caoyaoListView : xiyaoListView;
			AppUtils.setAdapter(this, pulledList);
			pulledList.onRefreshComplete();
			return;
        }
        // Cleared before the task starts, so the rows of the previous tab never mix with the new
        // ones.
        items.clear();
        selectedTag = tag;
        // The adapter starts with null data and is always set on the western list, whatever the
        // tag.
        KnowledgeTreeAdapter adapter = new KnowledgeTreeAdapter(this, null, true);
        xiyaoListView.setAdapter(adapter);
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中...");
        loadingDialog.show();
        // The task gets the tag, and execute is passed an empty parameter array.
        CategoryLoadTask task = new CategoryLoadTask(this, tag);
        task.execute(new HashMap[]{});
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The branch is chosen by the id of the list that was tapped. The three branches match
		// except for the listener classes given to the payment dialog.
		switch(parent.getId()){
			case R.id.lv_xiyao:
				// Negative ids are ignored. Otherwise the id, not the position, indexes items, so
				// the adapter's item id must equal the entry's index in items.
				if(id < 0){
					return;
				}
				String name = items.get((int)id).getName();
				String type = items.get((int)id).getType();
				// A null name or type, or an empty name, makes the tap do nothing.
				if(name != null && type != null && name.equals("") == false){
					// Only "cat" and "page" have a branch; any other type is ignored.
					if(type.equals("cat")){
			        	// locked entries need a logged-in user and payment
			        	if (((ClassifyItemHolder)view.getTag()).locked) {
			        		// An empty stored user id means no user is logged in. The login screen
			        		// then gets the method "paylogin" with the current tab tag as the book
			        		// name, plus the cost and menu id.
			        		if(app.getStoredUserId().equals("")){//登录
			    				Toast.makeText(this, "您还没有登录，请先登录！", Toast.LENGTH_SHORT).show();
			    				Intent intent = new Intent(this, LoginNewActivity.class);
			    				intent.putExtra("method", "paylogin");
			    				intent.putExtra("bookname", tabHost.getCurrentTabTag());
			    				intent.putExtra("bookcost", bookCost);
			    				intent.putExtra("menuid", menuId);
			    				intent.putExtra("textName", "返回");
			    				startActivity(intent);
			        		}else{
			    	            // If the cost or the menu id is missing, a locked tap does
			    	            // nothing.
			    	            if(bookCost == null || bookCost.equals("") || menuId == null || menuId.equals("")){
			    	            	
			    	            }else{
			                    	// The book name is the text after the last hyphen: "西药-抗生素"
			                    	// gives "抗生素", and a name without a hyphen is used whole.
			                    	String[] tempString = name.split("\\-");
			                    	String bName = tempString[tempString.length - 1];
			                    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			                    	builder.setTitle("提示");
			                    	builder.setMessage("支付后将解锁本书所有章节");
			                    	// The confirm listener gets the short book name; the cancel
			                    	// listener handles the negative button.
			                    	builder.setPositiveButton("确认支付", new BuyDrugConfirmListener(this, bName)).setNegativeButton("取消",new YaoPinDismissListener(this));
			                    	AlertDialog dialog = builder.create(); 
			                    	// Tapping outside the dialog closes it without paying.
			                    	dialog.setCanceledOnTouchOutside(true);
			                    	dialog.show(); 
			    	            }
			        		}
			        	}else{
			        		// Unlocked categories open the classify screen with the app id, the
			        		// full entry name and tag "0".
			        		Intent intent = new Intent(this, ClassifyAndPageActivity.class);
                            intent.putExtra("appid", appId);
                            intent.putExtra("classifyname", name);
                            intent.putExtra("tag", "0");
                            startActivity(intent);
			        	}
					}else if(type.equals("page")){
                        // Page entries open the knowledge page by name with sharing turned off.
                        Intent intent = new Intent(this, KnowLedgeEleMainActivity.class);
                        intent.putExtra("knowledgepage", name);
                        intent.putExtra("canShare", false);
                        startActivity(intent);
					}
				}
				break;
			case R.id.lv_chengyao:
				if(id < 0){
					return;
				}
				// Same lookup as in the western branch, using the id as an index into the shared
				// items list.
				String name1 = items.get((int)id).getName();
				String type1 = items.get((int)id).getType();
				if(name1 != null && type1 != null && name1.equals("") == false){
					if(type1.equals("cat")){
			        	// locked entries need a logged-in user and payment
			        	if (((ClassifyItemHolder)view.getTag()).locked) {
			        		if(app.getStoredUserId().equals("")){//登录
			    				Toast.makeText(this, "您还没有登录，请先登录！", Toast.LENGTH_SHORT).show();
			    				Intent intent = new Intent(this, LoginNewActivity.class);
			    				intent.putExtra("method", "paylogin");
			    				intent.putExtra("bookname", tabHost.getCurrentTabTag());
			    				intent.putExtra("bookcost", bookCost);
			    				intent.putExtra("menuid", menuId);
			    				intent.putExtra("textName", "返回");
			    				startActivity(intent);
			        		}else{
			        			if(bookCost == null || bookCost.equals("") || menuId == null || menuId.equals("")){
			    	            	
			        			}else{
			                    	String[] tempString = name1.split("\\-");
			                    	String bName = tempString[tempString.length - 1];
			                    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			                    	builder.setTitle("提示");
			                    	builder.setMessage("支付后将解锁本书所有章节");
			                    	// This tab uses BuyDrugClickListener and CancelDialogListener
			                    	// for the two buttons.
			                    	builder.setPositiveButton("确认支付", new BuyDrugClickListener(this, bName)).setNegativeButton("取消",new CancelDialogListener(this));
			                    	AlertDialog dialog = builder.create(); 
			                    	dialog.setCanceledOnTouchOutside(true);
			                    	dialog.show(); 
			    	            }
			        		}
			        	}else{
			        		Intent intent = new Intent(this, ClassifyAndPageActivity.class);
                            intent.putExtra("appid", appId);
                            intent.putExtra("classifyname", name1);
                            intent.putExtra("tag", "0");
                            startActivity(intent);
			        	}
					}else if(type1.equals("page")){
                        Intent intent = new Intent(this, KnowLedgeEleMainActivity.class);
                        intent.putExtra("knowledgepage", name1);
                        intent.putExtra("canShare", false);
                        startActivity(intent);
					}
				}
				break;
			case R.id.lv_caoyao:
				if(id < 0){
					return;
				}
				// Same lookup for the herbal tab, again indexing the shared items by id.
				String name2 = items.get((int)id).getName();
				String type2 = items.get((int)id).getType();
				if(name2 != null && type2 != null && name2.equals("") == false){
					if(type2.equals("cat")){
			        	// locked entries need a logged-in user and payment
			        	if (((ClassifyItemHolder)view.getTag()).locked) {
			        		if(app.getStoredUserId().equals("")){//登录
			    				Toast.makeText(this, "您还没有登录，请先登录！", Toast.LENGTH_SHORT).show();
			    				Intent intent = new Intent(this, LoginNewActivity.class);
			    				intent.putExtra("method", "paylogin");
			    				intent.putExtra("bookname", tabHost.getCurrentTabTag());
			    				intent.putExtra("bookcost", bookCost);
			    				intent.putExtra("menuid", menuId);
			    				intent.putExtra("textName", "返回");
			    				startActivity(intent);
			        		}else{
			        			if(bookCost == null || bookCost.equals("") || menuId == null || menuId.equals("")){
			    	            	
			        			}else{
			                    	String[] tempString = name2.split("\\-");
			                    	String bName = tempString[tempString.length - 1];
			                    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			                    	builder.setTitle("提示");
			                    	builder.setMessage("支付后将解锁本书所有章节");
			                    	// This tab uses PayDialogListener and DismissDialogListener
			                    	// for the two buttons.
			                    	builder.setPositiveButton("确认支付", new PayDialogListener(this, bName)).setNegativeButton("取消",new DismissDialogListener(this));
			                    	AlertDialog dialog = builder.create(); 
			                    	dialog.setCanceledOnTouchOutside(true);
			                    	dialog.show(); 
			    	            }
			        		}
			    		}else{
			    			Intent intent = new Intent(this, ClassifyAndPageActivity.class);
                            intent.putExtra("appid", appId);
                            intent.putExtra("classifyname", name2);
                            intent.putExtra("tag", "0");
                            startActivity(intent);
			    		}
					}else if(type2.equals("page")){
                        Intent intent = new Intent(this, KnowLedgeEleMainActivity.class);
                        intent.putExtra("knowledgepage", name2);
                        intent.putExtra("canShare", false);
                        startActivity(intent);
					}
				}
				break;
		}
	}
}
