package com.peldebex.client.loan;

import android.view.View;
import android.widget.PopupWindow;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.DateUtils;
import com.peldebex.client.login.LoginActivity;

/**
* 确定结束日期
*/
final class PopupConfirmListener implements android.view.View.OnClickListener {
	final LoanRefundActivity activity;
	private final PopupWindow popupWindow;

	PopupConfirmListener(LoanRefundActivity loanRefundActivity,
			PopupWindow window) {
		activity = loanRefundActivity;
		popupWindow = window;
	}

	@Override
	public final void onClick(View view) {
		// Logged-in users see the chosen period, and a warning with the popup left open when
		// leaveTime and endDate fail isDateAfter. Other users are sent to login.
		if (PrefsHelper.isLoginIslogin()) {
			// 已登录
			activity.dateSelectText.setText(activity.selectedDate);
			if (DateUtils.isDateAfter(activity.leaveTime, activity.endDate)) {
				popupWindow.dismiss();
			} else {
				activity.showToast("不在有效时间内！");
			}
		} else {
			popupWindow.dismiss();
			activity.openActivity(LoginActivity.class);
		}
	}
}
