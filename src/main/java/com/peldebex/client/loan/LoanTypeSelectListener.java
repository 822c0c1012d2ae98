/*
 * Item-select callback for the loan list: a logged-in user opens LoanTypeActivity with the chosen
 * name under loan_name, while any other user is sent to LoginActivity.
 */
package com.peldebex.client.loan;

import android.content.Intent;
import android.os.Bundle;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.loan.items.ItemSelectCallback;

final class LoanTypeSelectListener implements ItemSelectCallback {
	final loanActivity activity;

	LoanTypeSelectListener(loanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(String loanName) {
		if (PrefsHelper.isLoginIslogin()) {
			Bundle bundle = new Bundle();
			bundle.putString("loan_name", loanName);
			activity.openActivity(com.peldebex.client.loan.LoanTypeActivity.class, bundle);
		} else {
			Intent intent = new Intent(activity, com.peldebex.client.login.LoginActivity.class);
			intent.putExtra("loan", "loan");
			// The login screen is started from the parent activity with request code 102 and a
			// loan extra, so the parent receives the result.
			activity.getParent().startActivityForResult(intent, 102);
		}
	}
}
