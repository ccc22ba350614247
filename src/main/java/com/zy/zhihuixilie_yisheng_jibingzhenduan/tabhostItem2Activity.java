/*
 * Shows the drug-therapy section of a disease in a WebView. It scans the TitleContent items from
 * the intent for the first one named "药物治疗" and loads its HTML content, or a fixed notice when no
 * item matches or the list is empty. The collect button only gets its not-collected image, and no
 * click listener is attached to it.
 */
package com.zy.zhihuixilie_yisheng_jibingzhenduan;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.bean.ContentItem;
import com.melvelin.model.TitleContent;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

public class tabhostItem2Activity extends MyActivity {
	String title;
	Intent intent;
	WebView webView;
	ProgressBar progressBar;
	TextView collectButton;
	TitleContent titleContent = new TitleContent();
	MyApplication app;
	String itemTitle;
	String itemContent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhihuixilie_tabhostitem_one);
		webView = (WebView)this.findViewById(R.id.wv_one);
		progressBar = (ProgressBar)this.findViewById(R.id.pb_top);
		collectButton = (TextView)this
				.findViewById(R.id.tv_collect);
		app = (MyApplication)(this.getApplication());
		boolean flag=false;
		intent = this.getIntent();
		title = intent.getStringExtra("Name");
		titleContent = (TitleContent)intent.getSerializableExtra("title_content");
		List<ContentItem> items = titleContent.getItems();
		for(int i=0;i<items.size();i++){
			itemTitle = items.get(i).getName();
			itemContent = items.get(i).getContent();
			// itemContent holds the content of the last item examined, so the break matters:
			// without it the loop would continue and leave a later item's content in place.
			if(itemTitle.equals("药物治疗")){
				flag=true;
				break;
			}
		}
		if(flag){

			webView.loadDataWithBaseURL(null, itemContent, "text/html", "utf-8",null);
		}else{

			webView.loadDataWithBaseURL(null, "暂无药物治疗信息!!!", "text/html", "utf-8",null);
		}
		//收藏
		collectButton.setBackgroundResource(R.drawable.shoucang_no);
	}

}
