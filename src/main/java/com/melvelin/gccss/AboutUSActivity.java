/*
 * Shows the about screen: a back link, the company description rendered as HTML in a WebView, and
 * a contact link, with each link wired to its own click listener.
 */
package com.melvelin.gccss;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvelin.zhihuiyisheng.R;

public class AboutUSActivity extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        ((TextView) findViewById(R.id.tv_backsetup))
                .setOnClickListener(new BackSetupClickListener(this));


        // 公司简介
        WebView webView = (WebView) findViewById(R.id.web_companyinfo);
        // The description comes from a string resource and is rendered as text/html in UTF-8
        // rather than fetched from a network address.
        webView.loadDataWithBaseURL("", getString(R.string.aboutus_des), "text/html", "utf-8", "");
        //	联系我们
        ((TextView) findViewById(R.id.tv_companycontact))
                .setOnClickListener(new CompanyContactClickListener(this));

    }

}
