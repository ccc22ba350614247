package com.melvelin.gclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melvelin.gccss.ShowWebImageActivity;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.medicinebook.KnowledgeDetailActivity;
import com.melvelin.zhihuiyisheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An image tapped in an article page opens the zoomable image screen through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ContextHolderTest extends AppTest {

	@Test
	public void articleImageOpensImageScreen() {
		// the service address is read before any article opens (the book directory's calls)
		app.getIosServiceUrl();
		Intent i = new Intent(app, KnowledgeDetailActivity.class);
		i.putExtra("knowledgepage", "呼吸系统疾病-急性上呼吸道感染");
		KnowledgeDetailActivity article = Robolectric.buildActivity(KnowledgeDetailActivity.class, i).setup().get();
		WebView webView = (WebView) article.findViewById(R.id.knowledgeWebView);
		// what the page script does for a tapped <img>: window.imagelistner.openImage(this.src)
		String src = "http://" + System.getProperty("server.host") + "/CDSS_COMMON/Logo/app_51.png";
		((ContextHolder) shadowOf(webView).getJavascriptInterface("imagelistner")).openImage(src);

		Intent next = shadowOf(article).getNextStartedActivity();
		assertEquals(ShowWebImageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(src, next.getStringExtra("image"));
	}
}
