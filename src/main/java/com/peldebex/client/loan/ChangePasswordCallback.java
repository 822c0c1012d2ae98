/*
 * Handles the change-password reply for LoanPwdActivity. It hides the progress indicator first,
 * then shows a success or failure dialog based on errorCode, and does nothing more when the result
 * is null.
 */
package com.peldebex.client.loan;

import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.net.ResultCallback;

/**
* 修改密码回调
*/
final class ChangePasswordCallback implements ResultCallback {
	final LoanPwdActivity activity;

	ChangePasswordCallback(LoanPwdActivity loanPwdActivity) {
		activity = loanPwdActivity;
	}

	@Override
	public final void onResult(Object result, String raw) {
		BaseResponse response = (BaseResponse) result;
		activity.dismissProgress();
		if (response != null) {
			if (response.errorCode == 0) {
				activity.showResultDialog(true, "恭喜，修改密码成功");
			} else {
				activity.showResultDialog(false, "修改密码失败");
			}
		}
	}
}
