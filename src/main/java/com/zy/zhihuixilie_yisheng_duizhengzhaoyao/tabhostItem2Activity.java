/*
 * Shows the drug-treatment part of a knowledge page. If the passed TitleContent has an item titled
 * "药物治疗", its content is rendered as HTML straight into the WebView. Otherwise the whole page is
 * loaded by URL from the app's base directory, with a chrome client that reports progress.
 */
package com.zy.zhihuixilie_yisheng_duizhengzhaoyao;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.melvelin.bean.ContentItem;
import com.melvelin.model.TitleContent;
import com.melvelin.gccss.MyActivity;
import com.melvelin.gclass.MyApplication;
import com.melvelin.zhihuiyisheng.R;

import java.net.URLEncoder;
import java.util.List;

public class tabhostItem2Activity extends MyActivity {

    WebView webView;
    String itemName;
    ProgressBar progressBar;
    MyApplication app;

    String title;
    String content;
    Intent intent;

    TitleContent titleContent = new TitleContent();
    protected void onCreate(Bundle savedInstanceState) {
        List<ContentItem> contentItemList;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhihuixilie_tabhostitem_one);
        this.webView = (WebView) findViewById(R.id.wv_one);
        this.progressBar = (ProgressBar) findViewById(R.id.pb_top);
        this.app = (MyApplication) getApplication();
        Boolean show = Boolean.valueOf(false);
        this.intent = getIntent();
        this.itemName = this.intent.getStringExtra("Name");
        // The intent must carry title_content; a missing extra makes the next line fail on null.
        this.titleContent = (TitleContent) this.intent.getSerializableExtra("title_content");
        contentItemList = titleContent.getContentItems();
        // The scan stops at the first match. Without one, title and content end as the last item's
        // values, but content is then unused.
        for(int i=0;i<contentItemList.size();i++){
            this.title = contentItemList.get(i).getTitle();
            this.content = contentItemList.get(i).getContent();
            if(this.title.equals("药物治疗")){
                show=true;
                break;
            }
        }
        if(show){
            // With a null base URL, relative links and images in the content have nothing to
            // resolve against.
            this.webView.loadDataWithBaseURL(null, this.content, "text/html", "utf-8", null);
        }else{
            this.webView.setWebChromeClient(new Tab2ProgressChromeClient(this));
            // The URL is the base directory plus the URL-encoded name plus ".ashx".
            this.webView.loadUrl(new StringBuilder(String.valueOf(this.app.getBaseDirectory())).append(URLEncoder.encode(this.itemName)).append(".ashx").toString());
        }
    }
}
