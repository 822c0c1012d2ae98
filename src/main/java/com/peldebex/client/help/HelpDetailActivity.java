/*
 * Shows one help answer: its title as text and its answerCon as HTML in a WebView, with a nav-bar
 * back button that finishes the screen. The answer comes from app.getHelpStore(), which
 * ItemClickListener sets before starting this activity.
 */
package com.peldebex.client.help;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.help.bean.AnswerBean;

public class HelpDetailActivity extends BaseActivity {
	private TextView titleView;
	private WebView contentView;
	private AnswerBean answer;
	
	@Override
	public final void initView() {
		setContentView(R.layout.activity_help_details);
	}

	@Override
	public final void initData() {
		answer = app.getHelpStore();
	}

	@Override
	public final void initListener() {
		((TextView) findViewById(R.id.nav_title)).setText("帮助详情");
		((LinearLayout) findViewById(R.id.nav_left_lay)).setVisibility(View.VISIBLE);
		((LinearLayout) findViewById(R.id.nav_left_lay)).setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.title);
		contentView = (WebView)findViewById(R.id.content);
	}

	@Override
	public final void initEvent() {
		titleView.setText(answer.answerTitle);
		// The base and history URLs are empty, and the content is rendered as text/html in UTF-8.
		contentView.loadDataWithBaseURL("", answer.answerCon, "text/html", "UTF-8", "");
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.nav_left_lay:
			finish();
			break;
		default:
			break;
		}
	}
}
