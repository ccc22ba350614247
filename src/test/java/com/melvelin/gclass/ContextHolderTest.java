package com.melvelin.gclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melvelin.gccss.ShowWebImageActivity;
import com.melvelin.knowledgeelement.AppTest;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;
import com.melvelin.zhihuiyisheng.R;

import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An image tapped in an article page opens the zoomable image screen through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ContextHolderTest extends AppTest {

	@Test
	public void articleImageOpensImageScreen() throws Exception {
		// the article of 影像 → 检查项目 → 胸部X线检查, as the screen loads it, holds an image
		Intent i = new Intent(app, KnowLedgeEleMainActivity.class);
		i.putExtra("knowledgepage", "胸部X线检查");
		KnowLedgeEleMainActivity article = Robolectric.buildActivity(KnowLedgeEleMainActivity.class, i).setup().get();
		WebView webView = (WebView) article.findViewById(R.id.knowledgeWebView);
		Scanner page = new Scanner(new URL(shadowOf(webView).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A");
		Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(page.next());
		assertTrue(img.find());
		// what the page script does for a tapped <img>: window.imagelistner.openImage(this.src)
		((ContextHolder) shadowOf(webView).getJavascriptInterface("imagelistner")).openImage(img.group(1));

		Intent next = shadowOf(article).getNextStartedActivity();
		assertEquals(ShowWebImageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(img.group(1), next.getStringExtra("image"));
	}
}
