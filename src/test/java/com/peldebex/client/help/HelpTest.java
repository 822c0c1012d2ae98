/*
 * Drives the help screen against the stub server through one path: it waits for the buy list,
 * switches to the repay list, opens one answer's detail screen from the intent the list started,
 * then switches back to buy. A second test hands a parsed reply straight to HelpDataCallback,
 * skipping the network, to see how both tabs react to a reply that lacks the buy list. The last
 * test only checks the intent that the phone icon starts.
 */
package com.peldebex.client.help;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.peldebex.client.AppTestBase;
import com.peldebex.client.R;
import com.peldebex.client.help.parser.AnswerParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The help tab: 购买/还款 questions from the server, an answer's page, the phone icon. */
public class HelpTest extends AppTestBase {

	@Test
	public void tabsListTheQuestionsAndAQuestionOpensItsAnswer() throws Exception {
		final HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		// The buy tab is the one shown first, and it holds three questions once the server's reply
		// has reached the adapter.
		waitFor(() -> help.listView.getAdapter().getCount() == 3);
		assertEquals("如何购买分期商品？", help.displayed.get(0).answerTitle);

		help.findViewById(R.id.ll_repay).performClick();
		settle();
		assertEquals(2, help.listView.getAdapter().getCount());
		assertEquals("可以提前还款吗？", help.displayed.get(1).answerTitle);
		// Position 1 is the second repay question, the same one asserted just above, so the intent
		// must carry that question.
		help.listView.performItemClick(null, 1, 1);
		Intent intent = shadowOf(help).getNextStartedActivity();
		assertEquals(HelpDetailActivity.class.getName(), intent.getComponent().getClassName());

		// The detail screen is built only from the started intent, so its title and page show what
		// the list put into that intent.
		HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class, intent).setup().get();
		assertEquals("可以提前还款吗？", ((TextView) detail.findViewById(R.id.title)).getText().toString());
		WebView content = (WebView) detail.findViewById(R.id.content);
		assertEquals("<p>可以，提前还款只需还清剩余本金。</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);

		// Going back to buy shows three rows again, so the first list is kept across tab switches.
		help.findViewById(R.id.ll_buy).performClick();
		settle();
		assertEquals(3, help.listView.getAdapter().getCount());
	}

	@Test
	public void replyWithoutBuyAnswersLeavesTheBuyTabEmpty() throws Exception {
		final HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		waitFor(() -> help.listView.getAdapter().getCount() == 3);
		String reply = "{\"errorCode\":0,\"huankuanzhinan\":[{\"title\":\"可以提前还款吗？\",\"content\":\"可以\"}]}";
		// This reply holds only the huankuanzhinan list. Afterwards buy shows 0 rows and repay
		// shows 1, so a new reply replaces both lists rather than merging into them.
		new HelpDataCallback(help).onResult(new AnswerParser().parse(reply), reply);
		help.findViewById(R.id.ll_buy).performClick();
		settle();
		assertEquals(0, help.listView.getAdapter().getCount());
		help.findViewById(R.id.ll_repay).performClick();
		settle();
		assertEquals(1, help.listView.getAdapter().getCount());
	}

	@Test
	public void phoneIconCallsTheServiceLine() throws Exception {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		help.findViewById(R.id.nav_right_iv).performClick();
		Intent call = shadowOf(help).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}
}
