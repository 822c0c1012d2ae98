/*
 * Robolectric test for XieYiActivity. For each type extra, the web view must load xieyi.jsp from
 * the stub server with the matching page type, and that page must contain the agreement's title.
 */
package com.peldebex.client.login;

import android.content.Intent;
import android.webkit.WebView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AgreementTest extends AppTestBase {

	@Test
	public void loadsTheAgreementPageForItsType() throws Exception {
		// Each row holds the type extra, the page type expected in the URL, and a title the page
		// must contain.
		String[][] types = {{"regist", "zhucexieyi", "用户注册协议"}, {"geinihua", "geinihuaxieyi", "给你花借款协议"}};
		for (String[] type : types) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), XieYiActivity.class).putExtra("type", type[0]);
			XieYiActivity activity = Robolectric.buildActivity(XieYiActivity.class, intent).setup().get();
			String url = shadowOf((WebView) activity.findViewById(R.id.login_web)).getLastLoadedUrl();
			assertEquals(server.baseUrl() + "user/xieyi.jsp?type=" + type[1], url);
			// Fetching the URL checks the served page itself, not just the address handed to the
			// web view.
			InputStream in = new URL(url).openStream();
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(type[2]));
			in.close();
		}
	}
}
