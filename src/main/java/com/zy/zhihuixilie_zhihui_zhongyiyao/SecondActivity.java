/*
 * Shows the name list passed in by the launching intent, tagging each entry with its pinyin
 * initial for a side index bar, plus a grid of the symptoms selected so far. onCreate builds the
 * PinyinItem list and binds it. It also wires the side bar, search, back and item-click listeners,
 * then registers a RemoveDrugReceiver for removeAction. populateGrid redraws the selection grid
 * from selectedSymptoms. The receiver registration in onCreate must stay paired with the
 * unregister in onDestroy.
 */
package com.zy.zhihuixilie_zhihui_zhongyiyao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.MyApplication;
import com.melvelin.guidetodeduce.SymptomItem;
import com.melvelin.zhihuiyisheng.R;
import com.zy.pinyinpaixu.PinyinComparator;
import com.zy.pinyinpaixu.PinyinHelper;
import com.zy.pinyinpaixu.PinyinItem;
import com.zy.pinyinpaixu.PinyinListAdapter;
import com.zy.pinyinpaixu.SideBar;

import java.util.ArrayList;
import java.util.List;

public class SecondActivity extends MyActivity {

    List<String> names;
    /**
     * The source for populateGrid: the grid shows exactly this list, in this order.
     */
    List<SymptomItem> selectedSymptoms;
    /**
     * The broadcast action registered in onCreate; changing it changes which broadcasts reach
     * RemoveDrugReceiver.
     */
    String removeAction;
    private BroadcastReceiver actionReceiver;
    TextView searchButton;
    Context context;
    CdssDatabaseHelper helper;
    TextView backButton;
    TextView titleView;
    ListView listView;
    String title;
    MyApplication app;
    private SideBar sideBar;
    private TextView dialogView;
    private LinearLayout classifyLayout;
    PinyinListAdapter adapter;
    private List<PinyinItem> pinyinItems;
    private PinyinHelper pinyinHelper;
    private PinyinComparator pinyinSorter;
    SymptomItem selectedItem;

    public SecondActivity() {
        helper = null;
        names = new ArrayList<>();
        selectedSymptoms = new ArrayList<>();
        removeAction = "com.wendamoshi";
        // Created once with the activity, so the same instance is registered and unregistered.
        // Unregistering a receiver that was never registered throws IllegalArgumentException.
        actionReceiver = new RemoveDrugReceiver(this);
    }

    // lays out the selected items in rows of three
    protected final void populateGrid() {
        // Rebuilds the grid from scratch from selectedSymptoms on each call.
        classifyLayout.removeAllViews();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int widthPixels = displaymetrics.widthPixels;
        // Both values are 15dp converted to pixels; for example, density 3 gives 45.
        int padding = (int)(15F * displaymetrics.density);
        int margin = (int)(15F * displaymetrics.density);
        // Four padding widths are removed: left and right padding plus the two gaps between three
        // items. With width 1080 and padding 45, itemWidth is (1080 - 180) / 3 = 300, and 3*300 +
        // 2*45 + 2*45 = 1080. The fit holds only while margin equals padding.
        int itemWidth = (widthPixels - padding * 4) / 3;
        SelectedItemAdapter selecteditemadapter = new SelectedItemAdapter(this, context, selectedSymptoms);
        // Top padding is padding minus margin, which is zero here, because each item already adds
        // its own topMargin.
        classifyLayout.setPadding(padding, padding - margin, padding, padding);
        // Set at l == 0 because 0 % 3 == 0, so the first addView never sees null.
        LinearLayout linearlayout = null;
        for(int l = 0; l < selecteditemadapter.getCount(); l++)
        {
            // The height is a fixed 140 pixels and is not scaled by density.
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(itemWidth, 140);
            if(l % 3 == 0)
            {
                linearlayout = new LinearLayout(context);
                LinearLayout.LayoutParams rowparams = new LinearLayout.LayoutParams(-2, -2, 1.0F);
                linearlayout.setLayoutParams(rowparams);
                classifyLayout.addView(linearlayout);
            } else
            {
                // Only the second and third items of a row get a left margin, so each row starts
                // flush with the padding.
                layoutparams.leftMargin = margin;
            }
            // Each item gets a freshly built view, with no recycled view and no parent passed.
            View view = selecteditemadapter.getView(l, null, null);
            layoutparams.topMargin = margin;
            linearlayout.addView(view, layoutparams);
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.melvelin.zhihuiyisheng.R.layout.activity_add_friends);

        context = this;
        app = (MyApplication)getApplication();
        pinyinHelper = PinyinHelper.getInstance();
        pinyinSorter = new PinyinComparator();
        sideBar = (SideBar)findViewById(R.id.sidrbar);
        dialogView = (TextView)findViewById(R.id.dialog);
        sideBar.setTextView(dialogView);
        sideBar.setSectionListener(new SideBarListener(this));
        classifyLayout = (LinearLayout)findViewById(R.id.layout_classify);
        searchButton = (TextView)findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(new ConfirmClickListener(this));
        helper = new CdssDatabaseHelper(context);
        titleView = (TextView)findViewById(R.id.tv_title);
        backButton = (TextView)findViewById(R.id.btn_back);
        listView = (ListView)findViewById(R.id.country_lvcountry);
        AdapterView.OnItemClickListener onitemclicklistener = new AddItemClickListener(this);
        listView.setOnItemClickListener(onitemclicklistener);
        backButton.setOnClickListener(new BackClickListener(this));
        // The intent must carry a "list" string-array extra, because list.size() is called on it
        // without a null check.
        Intent intent = getIntent();
        title = intent.getStringExtra("QiGuanName");
        titleView.setText(title);
        names = intent.getStringArrayListExtra("list");
        List list = names;
        Object obj = new ArrayList();
        for(int i = 0; i < list.size(); i++)
        {
            PinyinItem pinyinitem1 = new PinyinItem();
            pinyinitem1.setName((String)list.get(i));
            // The section letter is the first character of the name's pinyin, upper-cased.
            // Anything outside A-Z, such as a digit, is filed under "#".
            String s = pinyinHelper.getPinyin((String)list.get(i)).substring(0, 1).toUpperCase();
            if(s.matches("[A-Z]"))
            {
                pinyinitem1.setLetter(s.toUpperCase());
            } else
            {
               pinyinitem1.setLetter("#");
            }
            ((List) (obj)).add(pinyinitem1);
        }

        pinyinItems = ((List) (obj));
        adapter = new PinyinListAdapter(context, pinyinItems);
        listView.setAdapter(adapter);
        // obj is reused: it held the PinyinItem list and now becomes the filter for removeAction.
        obj = new IntentFilter();
        ((IntentFilter) (obj)).addAction(removeAction);

        context.registerReceiver(actionReceiver, ((IntentFilter) (obj)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; without it the receiver would outlive this
        // activity.
        context.unregisterReceiver(actionReceiver);
    }
}
