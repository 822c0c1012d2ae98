/*
 * Final verification screen whose one button either ends the flow or moves on to
 * UploadImageActivity, chosen by the GoodsInfo intent extra. initEvent sets the button label from
 * that extra, and the click handler repeats the same blank test to pick the action.
 */
package com.peldebex.client.mine.authInfo;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.upprove.UploadImageActivity;

public class AuthInfoSuccessActivity extends BaseActivity {

	private Button finishButton;
	private LinearLayout backLayout;
	private TextView titleView;
	private String goodsInfo;

	@Override
	public final void initView() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_authinfo_success);

	}

	@Override
	public final void initData() {
	}

	@Override
	public final void initListener() {
		titleView = (TextView)findViewById(R.id.tv_top_title);
		backLayout = (LinearLayout)findViewById(R.id.layout_top_back);
		finishButton = (Button) findViewById(R.id.authsucc_nextbutton);
		titleView.setText("认证完成");
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
		finishButton.setOnClickListener(this);
	}

	@Override
	public final void initEvent() {
		// A blank extra labels the button for ending, exactly GoodsInfo labels it for the next
		// step, and any other non-blank value keeps the layout's label while a click still opens
		// UploadImageActivity.
		goodsInfo = getIntent().getStringExtra("GoodsInfo");
		if (StringUtils.isBlank(goodsInfo)) {
			// finishButton is found in initListener, so that must run before this.
			finishButton.setText("结束认证");
		} else if(goodsInfo.equals("GoodsInfo")){
			finishButton.setText("下一步");
		}
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.layout_top_back:
			finish();
			break;
		case R.id.authsucc_nextbutton:
			if(StringUtils.isBlank(goodsInfo)) {
				finish();
			}else {
				openActivity(UploadImageActivity.class);
				finish();
			}
			
			break;
		}
	}

}
