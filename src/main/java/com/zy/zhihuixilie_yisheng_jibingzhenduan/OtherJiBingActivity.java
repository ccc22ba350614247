/*
 * Letter-indexed selection screen: onCreate titles the page with the "QiGuanName" extra, keeps
 * "xiaobuwei", shows a loading dialog and starts OtherJiBingLoadTask. The side bar, list rows,
 * search button and both back buttons hand their events to listener classes holding this activity.
 * buildPinyinItems turns plain names into PinyinItems sorted by PinyinComparator, and the
 * SectionIndexer methods map letters to positions in contacts. renderClassify redraws the selected
 * items as a grid three per row, and a receiver for the "com.otherjibing" broadcast lives from
 * onCreate to onDestroy.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;
import com.zy.pinyinpaixu.PinyinComparator;
import com.zy.pinyinpaixu.PinyinHelper;
import com.zy.pinyinpaixu.PinyinItem;
import com.zy.pinyinpaixu.PinyinListAdapter;
import com.zy.pinyinpaixu.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherJiBingActivity extends Activity  implements SectionIndexer
{
	com.melvelin.gclass.CdssDatabaseHelper dataHelper=null;
	
	private TextView titleView,backButton,closeButton;
	TextView searchButton;
	
	Dialog loadingDialog;
	SharedPreferences prefs;
	
	List<String> names=new ArrayList<String>();
    
	//listview搜索部分
    List<PinyinItem> contacts;
	ListView countryList;
	private SideBar sideBar;
	private TextView letterDialog;
	PinyinListAdapter adapter;
	PinyinHelper pinyinConverter;
	private PinyinComparator sectionHelper;
	PinyinItem item;
	Map<String, CategoryInfo> sectionMap=new HashMap<String, CategoryInfo>();
	String organName,bodyPart;
	Context context;
	MyApplication application;
	
	
    private LinearLayout classifyLayout;
    
    
    private int selectedIndex = -1;

	// 把名称列表转换为按拼音首字母分组的条目
	static List buildPinyinItems(OtherJiBingActivity activity, List list)
	{
		List sortList=new ArrayList();
		for(int i=0;i<list.size();i++)
		{
			PinyinItem sortItem=new PinyinItem();
			sortItem.setName((String)list.get(i));
			String letter=activity.pinyinConverter.toPinyin((String)list.get(i)).substring(0, 1).toUpperCase();
			if(letter.matches("[A-Z]"))
			{
				sortItem.setLetter(letter.toUpperCase());
			}
			else
			{
				sortItem.setLetter("#");
			}
			sortItem.setSelected(false);
			sortList.add(sortItem);
		}
		Collections.sort(sortList, activity.sectionHelper);
		return sortList;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_friends);
		context=this;
		application=(MyApplication)getApplication();
		dataHelper = new com.melvelin.gclass.CdssDatabaseHelper(context);
		prefs = getSharedPreferences("share", Context.MODE_PRIVATE);
		
		searchButton=(TextView)findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(new OtherJiBingSubmitListener(this));
		classifyLayout=(LinearLayout)findViewById(R.id.layout_classify);
		titleView=(TextView)findViewById(R.id.tv_title);
		
		pinyinConverter=PinyinHelper.getInstance();
		sectionHelper=new PinyinComparator();
		sideBar = (SideBar)findViewById(R.id.sidrbar);
		letterDialog=(TextView)findViewById(R.id.dialog);
		sideBar.setTextView(letterDialog);
				
		sideBar.setOnLetterChangedListener(new OtherJiBingLetterListener(this));

		//初始化ListView对象
		countryList = (ListView)findViewById(R.id.country_lvcountry);
		countryList.setOnItemClickListener(new OtherJiBingItemClickListener(this));
		    	
		backButton=(TextView)findViewById(R.id.tv_back_img);
		backButton.setOnClickListener(new OtherJiBingBackClickListener(this));
		closeButton=(TextView)findViewById(R.id.btn_back);
		closeButton.setOnClickListener(new OtherJiBingCancelClickListener(this));
		
		Intent intent = getIntent();
		organName = intent.getStringExtra("QiGuanName");
		bodyPart=intent.getStringExtra("xiaobuwei");
		titleView.setText(organName);
		
		loadingDialog = DialogUtils.createLoadingDialog(context, "请稍后...");
		loadingDialog.show();
		names.clear();
		HashMap map = new HashMap();
		new OtherJiBingLoadTask(this).execute(new HashMap[] { map });
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.otherjibing");
		// refreshReceiver is set by a field initializer, so it already exists when onCreate
		// registers it here.
		context.registerReceiver(refreshReceiver,	intentFilter);
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Unregistering here pairs with the registration in onCreate; without it the receiver
		// would stay registered after the activity is gone.
		context.unregisterReceiver(refreshReceiver);
	}
	private BroadcastReceiver refreshReceiver = new OtherJiBingReceiver(this);
	
	@Override
	public int getPositionForSection(int section) 
	{
		// Scans from the top and returns the first index whose letter's first character equals the
		// section value; section 'B' (66) matches the first item with letter "B". -1 means no item
		// has that letter.
		for (int i = 0; i < contacts.size(); i++) 
		{
			String l = contacts.get(i).getLetter().toUpperCase();
			char firstChar = l.toUpperCase().charAt(0);
			if (firstChar == section) 
			{
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) 
	{
		// Returns the letter's character code, so an item filed under "#" gives 35.
		return contacts.get(position).getLetter().charAt(0);
	}

	@Override
	public Object[] getSections() 
	{
		return null;
	}
	
	protected final void renderClassify()
	{
		classifyLayout.removeAllViews();
		
		List<PinyinItem> list=new ArrayList<PinyinItem>();
		
		for(PinyinItem item:contacts)
		{
			if(item.isSelected())
			{
				list.add(item);
			}
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		int screenWidth = dm.widthPixels;

		// Margin and side padding are both 15 dp in pixels, and four paddings are taken from the
		// width before splitting it in three: a 1080 px screen at density 3 gives padding 45 and
		// cell width (1080 - 180) / 3 = 300.
		int margin = (int) (15*dm.density);
		int leftRightPadding = (int) (15*dm.density);
		int width = (screenWidth-leftRightPadding*4)/3;
		
		OtherJiBingMenuAdapter menuAdapter=new OtherJiBingMenuAdapter(this,context, list);
		// Top padding is padding minus margin, which is 0 with the equal values above, since every
		// cell adds its own top margin.
		classifyLayout.setPadding(leftRightPadding, leftRightPadding-margin,leftRightPadding,leftRightPadding);
		LinearLayout line=null;
        for(int i=0;i<menuAdapter.getCount();i++)
        {
        	// Cell height is a fixed 140 px, not scaled by density.
        	LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(width, 140);
        	// Every third item opens a new row and the others get a left margin, so five selected
        	// items form a row of three and a row of two.
        	if(i%3==0)
        	{
        		line = new LinearLayout(context);
				line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				classifyLayout.addView(line);
        	}
        	else
        	{
        		params.leftMargin=margin;
        	}
        	View view=menuAdapter.getView(i, null, null);
        	params.topMargin=margin;
        	line.addView(view, params);
        }
	}
}
