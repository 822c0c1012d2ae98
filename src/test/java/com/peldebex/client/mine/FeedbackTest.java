package com.peldebex.client.mine;

import android.widget.EditText;

import com.peldebex.client.R;
import com.peldebex.client.mine.settings.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FeedbackTest extends MineTestBase {

	private static FeedbackActivity submit(String text, String phone) {
		FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.feedback_suggestion_input)).setText(text);
		((EditText) activity.findViewById(R.id.feedback_phone_input)).setText(phone);
		activity.findViewById(R.id.submit).performClick();
		return activity;
	}

	@Test
	public void feedbackIsStoredAndTheScreenCloses() throws Exception {
		int before = server.store.feedback.size();
		FeedbackActivity activity = submit(" 希望增加更多笔记本 ", " 13777000061 ");
		waitFor(activity::isFinishing);
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		Map<String, String> stored = server.store.feedback.get(before);
		assertEquals("希望增加更多笔记本", stored.get("content"));
		assertEquals("13777000061", stored.get("mobile"));
	}

	@Test
	public void badPhoneShowsItsCheck() throws Exception {
		int before = server.store.feedback.size();
		FeedbackActivity activity = submit("建议", "12345");
		assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
		settle();
		assertFalse(activity.isFinishing());
		assertEquals(before, server.store.feedback.size());
	}
}
