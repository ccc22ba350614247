/*
 * Shows the symptom names for the part given in the "QiGuanName" intent extra and lets the user
 * pick some of them. The names are loaded off the UI thread, and each gets the upper-case first
 * letter of its pinyin, or "#". They are then sorted by that letter and listed with a side letter
 * bar for jumping. Tapping a row, or a chip in the selected grid, flips that item's selected flag;
 * the grid is rebuilt and the list redrawn each time. Chip taps arrive as a "com.wendamoshi"
 * broadcast, whose receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.zy.pinyinpaixu;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.melvelin.gclass.CategoryInfo;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.DialogUtils;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityAddFriends extends Activity implements SectionIndexer{
	Context context;
	Dialog loadingDialog;
	private LinearLayout classifyLayout;
	/**
	 * Built in onPostExecute and shared by reference with the adapter, the listeners and the
	 * receiver, which flip the selected flags in place; it is null until the load finishes.
	 */
	List<PinyinItem> items ;// 存放全部症状列表
	PinyinComparator comparator ;//排序比较器
	PinyinHelper pinyinHelper;  //汉字转拼音
	private TextView titleView,backImage,backButton;
	private SideBar sideBar;//右侧Aplphabet部分
	private TextView dialogText;//选择字母后的显示
	ListView listView;
	CdssDatabaseHelper dataHelper = null;
	Map<String,CategoryInfo> cache = new HashMap<String,CategoryInfo> ();
	/**
	 * Replaced as a whole in doInBackground and read in onPostExecute to build the items.
	 */
	List<String> names = new ArrayList<String> ();
	SharedPreferences preferences;
	PinyinListAdapter adapter;
	PinyinItem selectedItem = null;
	String qiGuanName;
	MyApplication app;
	TextView searchButton;
	private int lastPosition = -1;
    /**
     * 异步加载症状名称列表
     */
    private class LoadContactsTask extends AsyncTask<Object, Object, Object> {
        @SuppressWarnings("unchecked")
        @Override
        protected Object doInBackground(Object... params) {
        	// The query depends on app.serverUrl: the value "57" selects loadZhjlSymptoms, and any
        	// other value loads names by part; both take the part name from the intent.
        	if (app.serverUrl.equals("57")) {
				names = dataHelper.loadZhjlSymptoms(qiGuanName);
			} else {
				names = dataHelper.loadSymptomNamesByPart(
						qiGuanName);
			}

            return names;
        }

        @Override
        protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			loadingDialog.dismiss();
			items = new ArrayList<PinyinItem>();
            for (int i = 0; i < names.size(); i++) {
            	PinyinItem item = new PinyinItem();
				item.setName(names.get(i));
				String pinyin = pinyinHelper.toPinyin(names.get(i));
				// Only the first pinyin character decides the section. A pinyin starting with "t"
				// gives "T", while one starting with a digit or another non-letter gives "#",
				// which the comparator puts last.
				String substring = pinyin.substring(0, 1);// 取出拼音的第一个字母。
				substring = substring.toUpperCase();// 然后将拼音的首字母大写。
				if (substring.matches("[A-Z]")) {// 如果符合正则规则
					item.setLetter(substring.toUpperCase());
				} else {
					item.setLetter("#");
				}
				item.setSelected(false);
				items.add(item);
			}
            
            //根据A-Z排序
			Collections.sort(items, comparator);	
			// Collections.sort is stable and the comparator looks only at letters, so names that
			// share a letter keep the order the database returned.
			adapter = new PinyinListAdapter(context, items);
			listView.setAdapter(adapter);
       }

   }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_friends);
		context = this;
		app = (MyApplication)getApplication();
		dataHelper = new CdssDatabaseHelper(context);
		preferences = getSharedPreferences("share",Context.MODE_PRIVATE);
		searchButton = (TextView) findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(new SubmitClickListener(this));
		classifyLayout = (LinearLayout) findViewById(R.id.layout_classify);
		titleView = (TextView) findViewById(R.id.tv_title);
		pinyinHelper = PinyinHelper.getInstance();
		comparator = new PinyinComparator();
		sideBar = (SideBar) this.findViewById(R.id.sidrbar);
		dialogText = (TextView) this.findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);
		sideBar.setOnSectionSelectListener(new SectionSelectListener(this));
		listView = (ListView) this.findViewById(R.id.country_lvcountry);
		listView.setOnItemClickListener(new ItemClickListener(this));
		backImage = (TextView) this.findViewById(R.id.tv_back_img);
		backImage.setOnClickListener(new BackClickListener(this));
		backButton = (TextView) this.findViewById(R.id.btn_back);
		backButton.setOnClickListener(new CloseClickListener(this));
		
		qiGuanName = this.getIntent().getStringExtra("QiGuanName");
		titleView.setText(qiGuanName);
		loadingDialog = DialogUtils.createLoadingDialog(context, "请稍后...");
		loadingDialog.show();
		names.clear();
		Map<String,CategoryInfo> cache = new HashMap<String,CategoryInfo> ();
		new LoadContactsTask().execute(cache);
		
		//刷新选择栏的布局
		IntentFilter filter =  new IntentFilter ();
		filter.addAction("com.wendamoshi");
		// Paired with the unregister in onDestroy, so chip broadcasts reach this activity only
		// while it exists.
		context.registerReceiver(selectionReceiver, filter);


	}
	
	/**
	 * 刷新选择的症状布局
	 */
	protected final void refreshSelectedGrid() {
		// Rebuilds the grid from scratch on each call: it collects the selected items in list
		// order and lays them out three per row.
		classifyLayout.removeAllViews();
		List<PinyinItem> list = new ArrayList<PinyinItem>();
		for (PinyinItem pinyinItem : items) {
			if(pinyinItem.isSelected()){
				list.add(pinyinItem);
			}
		}
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int deviceWidth = metrics.widthPixels;
		int leftMargin = (int) (15 * metrics.density);
		int topMargin = (int) (15 * metrics.density);
		// Three chips share the width left after four margins. On a 1080 px screen at density 3
		// the margin is 45 px, so each chip is (1080 - 180) / 3 = 300 px wide.
		int width = (deviceWidth - leftMargin * 4) / 3;
		
		SymptomAdapter symptomAdapter = new SymptomAdapter(this,context, list);
		// The top padding is leftMargin - topMargin, which is 0 since both are 15 dp; each chip's
		// own topMargin supplies the gap.
		classifyLayout.setPadding(leftMargin, leftMargin-topMargin, leftMargin, leftMargin);

		LinearLayout line = null;
		for (int i = 0; i < symptomAdapter.getCount(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					width, 140);
			// Every third index starts a new row, and the other chips get a left margin: indices
			// 0, 1 and 2 form row one, and 3 starts row two.
			if (i % 3 == 0) {
				line = new LinearLayout(context);
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				line.setLayoutParams(p);
				classifyLayout.addView(line);
			} else {
				params.leftMargin = leftMargin;
			}
			// Called with no recycled view, so each chip is freshly inflated and gets its own
			// click listener.
			View convertView = symptomAdapter.getView(i, null, null);
			params.topMargin = topMargin;
			line.addView(convertView, params);
		}

	}
	
	
    private BroadcastReceiver selectionReceiver = new SelectionReceiver(this);

	//根据ListView的当前位置获取分类的首字母的Char ascii值
	@Override
	public int getSectionForPosition(int position) {
		// Returns the letter's char value, e.g. "B" gives 66, which is what getPositionForSection
		// compares against.
		return items.get(position).getLetter().charAt(0);
	}
	//根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	  @Override
	  public int getPositionForSection(int section) {  
		    // Scans for the first item with that letter and returns -1 if there is none; because
		    // items are sorted, the first match is the head of its group.
		    for (int i = 0; i < items.size(); i++) {
		      String sortStr = items.get(i).getLetter().toUpperCase();
		      if (sortStr.charAt(0) == section) {
		        return i;
		      }
		    }
		    return -1;
		  }

	@Override
	public Object[] getSections() {
		return null;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		context.unregisterReceiver(selectionReceiver);
	}

}
