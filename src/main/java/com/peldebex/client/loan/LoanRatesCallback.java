/*
 * Stores the rate and term response on LoanRefundActivity and recomputes the installment figures.
 * The flexible daily rate comes from the response, and the comma-separated month and rate strings
 * are split into option arrays before calculateByPeriod runs. Errors show the server message as a
 * toast, and a null result only hides the progress indicator.
 */
package com.peldebex.client.loan;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.goods.model.InstallmentRateResponse;

/**
* 获取费率与期限回调
*/
final class LoanRatesCallback implements ResultCallback {
	final LoanRefundActivity activity;

	LoanRatesCallback(LoanRefundActivity loanRefundActivity) {
		activity = loanRefundActivity;
	}

	@Override
	public final void onResult(Object result, String raw) {
		InstallmentRateResponse rateResponse = (InstallmentRateResponse) result;
		activity.dismissProgress();
		if (rateResponse != null) {
			if (rateResponse.errorCode == 0) {
				activity.installmentRate = rateResponse.jtfl;
				activity.dailyRate = activity.installmentRate.suiyihuan_feilv;
				// A blank string leaves the earlier array unchanged. A value such as "3,6,12"
				// becomes three options.
				if (StringUtils.isNotBlank(activity.installmentRate.feilv_month)) {
					activity.periodOptions = activity.installmentRate.feilv_month
							.split(",");
				}
				if (StringUtils.isNotBlank(activity.installmentRate.feilv_value)) {
					activity.rateOptions = activity.installmentRate.feilv_value
							.split(",");
				}
				// This runs only after both arrays are updated, so the calculation uses the new
				// terms.
				activity.calculateByPeriod();
			} else {
				activity.showToast(rateResponse.message);
			}
		}
	}
}
