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
		// The trimmed input is stored on the activity before validation, so orderSn holds it even
		// when it is rejected.
		activity.orderSn = activity.editText.getText().toString().trim();
		// Blank is checked first, so an empty field gets its own prompt instead of the format
		// error.
		if (StringUtils.isBlank(activity.orderSn)) {
		    activity.showToast("请输入邮箱地址");
			activity.editText.requestFocus();
		} else if (!StringCompareUtils.isValidEmail(activity.orderSn)) {
		    activity.showToast("邮箱地址格式不正确");
			activity.editText.requestFocus();
		} else {
			// The upload runs only after both checks pass.
			activity.submitUpload(activity.upType, activity.orderSnValue);
		}
	}
	
	private final OrderPactActivity activity;
}
