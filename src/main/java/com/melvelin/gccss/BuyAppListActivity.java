/*
 * Shows a fixed list of three purchasable books built in code through BuyApplyAdapter; each book
 * is a map with name, description, image URL and price text. The image URLs are built from
 * MyApplication.host and a logo path. Back taps go to BackClickListener2 and item taps to
 * BookItemClickListener, and both listeners are given this activity.
 */
package com.melvelin.gccss;

import com.melvelin.gclass.MyApplication;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.adapter.BuyApplyAdapter;
import com.melvelin.zhihuiyisheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyAppListActivity extends MyActivity {

	ListView bookList;
	/**
	 * Each map uses the keys bookname, bookdes, bookimg and bookcost; the first and third entries
	 * share a name and differ only in price.
	 */
	List<Map<String, String>> books;
	TextView backView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_buyapplist);
		backView = (TextView) findViewById(R.id.tv_backapplist);
		backView.setOnClickListener(new BackClickListener2(this));
		bookList = (ListView) findViewById(R.id.lv_buyapplist);
		books = new ArrayList<Map<String, String>>();
		Map<String, String> item = new HashMap<String, String>();
		item.put("bookname", "儿科宝典");
		item.put("bookdes", "儿科宝典");
		item.put("bookimg", "http://" + MyApplication.host("203.0.113.10") + "/CDSS_COMMON/Logo/1.png");
		item.put("bookcost", "￥  11.9");
		Map<String, String> item2 = new HashMap<String, String>();
		item2.put("bookname", "外科宝典");
		item2.put("bookdes", "外科宝典");
		item2.put("bookimg", "http://" + MyApplication.host("203.0.113.10") + "/CDSS_COMMON/Logo/1.png");
		item2.put("bookcost", "￥  16.9");
		Map<String, String> item3 = new HashMap<String, String>();
		item3.put("bookname", "儿科宝典");
		item3.put("bookdes", "儿科宝典");
		item3.put("bookimg", "http://" + MyApplication.host("203.0.113.10") + "/CDSS_COMMON/Logo/1.png");
		item3.put("bookcost", "￥  6.9");
		books.add(item);
		books.add(item2);
		books.add(item3);
		BuyApplyAdapter adapter = new BuyApplyAdapter(this, books);
		bookList.setAdapter(adapter);
		bookList.setOnItemClickListener(new BookItemClickListener(this));
	}
}
