/*
 * Confirmation screen with a back control and a view-orders button. initListener binds both to
 * onClickEvent, and initData and initEvent do nothing.
 */
package com.peldebex.client.loan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.mine.order.OrderActivity;

public class LoanSuccessActivity extends BaseActivity {
	
	private TextView titleText;
	private LinearLayout backLayout;
	private Button orderButton;

	@Override
	public final void initView() {
		setContentView(R.layout.activity_loan_success);
	}

	@Override
	public final void initData() {
		

	}

	@Override
	public final void initListener() {
		// 查看订单
		orderButton = (Button)findViewById(R.id.loan_order_btn);
		// 标题控件

		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("给你花");

		// 返回
		backLayout = (LinearLayout) findViewById(R.id.back_btn);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
		orderButton.setOnClickListener(this);
	}

	@Override
	public final void initEvent() {
		
		
		
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();

			break;
			
		case R.id.loan_order_btn:
			Bundle bundle = new Bundle();
			   // OrderActivity receives order_type 1, and this screen then finishes, so going back
			   // from the order list skips it.
			   bundle.putInt("order_type", 1);
			   openActivity(OrderActivity.class, bundle);
			
			   finish();
			   break;

		default:
			break;
		}

	}
}
