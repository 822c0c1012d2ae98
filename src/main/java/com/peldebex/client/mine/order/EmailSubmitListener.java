package com.peldebex.client.mine.order;

import android.view.View;

import com.peldebex.client.framwork.util.StringCompareUtils;
import com.peldebex.client.framwork.util.StringUtils;

final class EmailSubmitListener implements View.OnClickListener {


	EmailSubmitListener(OrderPactActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public final void onClick(View view) {
		// The trimmed input is stored on the activity before validation, so email holds it even
		// when it is rejected.
		activity.email = activity.emailEdit.getText().toString().trim();
		// Blank is checked first, so an empty field gets its own prompt instead of the format
		// error.
		if (StringUtils.isBlank(activity.email)) {
		    activity.showToast("请输入邮箱地址");
			activity.emailEdit.requestFocus();
		} else if (!StringCompareUtils.isValidEmail(activity.email)) {
		    activity.showToast("邮箱地址格式不正确");
			activity.emailEdit.requestFocus();
		} else {
			// The upload runs only after both checks pass.
			activity.sendContractMail(activity.upType, activity.orderSn);
		}
	}
	
	private final OrderPactActivity activity;
}
