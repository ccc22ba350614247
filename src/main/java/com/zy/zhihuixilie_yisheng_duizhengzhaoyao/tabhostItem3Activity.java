/*
 * Lists the section titles of the passed TitleContent in a ListView using TextListAdapter. When
 * there are no titles, it shows an EmptyDataAdapter placeholder instead. Row taps go to
 * SearchItemClickListener.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.melvelin.adapter.EmptyDataAdapter;
import com.melvelin.model.TitleContent;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_jibingzhenduan.TextListAdapter;

import java.util.ArrayList;
import java.util.List;

public class tabhostItem3Activity extends MyActivity {
    ListView listView;
    TextListAdapter adapter;
    MyApplication app;

    Context context;
    Dialog loadingDialog;

    List<String> titles = new ArrayList<>();
    List<String> pageResults = new ArrayList<>();

    TitleContent titleContent = new TitleContent();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhihuixilie_tabhost3);
        this.context = this;
        this.listView = (ListView) findViewById(R.id.listView1);
        this.app = (MyApplication) getApplication();
        // The intent must carry title_content; a missing extra makes getTitles fail on null.
        this.titleContent = (TitleContent) getIntent().getSerializableExtra("title_content");
        this.titles = this.titleContent.getTitles();
        // A null or empty titles list gets the placeholder adapter instead.
        if (this.titles != null && this.titles.size() > 0) {
            this.adapter = new TextListAdapter(this, this.titles);
            this.listView.setAdapter(this.adapter);
        } else {
            this.listView.setAdapter(new EmptyDataAdapter(this, this.listView));
        }
        // The tap listener is attached whichever adapter was set, including the placeholder.
        this.listView.setOnItemClickListener(new SearchItemClickListener(this));
    }
}
