package com.peldebex.client.mine.authInfo;

import android.widget.CompoundButton;

import com.peldebex.client.R;

/**
 * 提交审核单选框被选监听器
 */
final class ReviewCheckedListener implements CompoundButton.OnCheckedChangeListener {

	// 持有activity的引用

	final AuthInfoIndexActivity activity;

	ReviewCheckedListener(AuthInfoIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Only the checked transition acts. It unchecks nextStepRadio, relabels the button "提交审核",
		// enables fast attestation and sets step to 0.
		if (isChecked) {
			activity.nextStepRadio.setChecked(false);
			activity.reviewRadio.setTextColor(activity.getResources().getColor(
					R.color.bg_page));
			activity.nextStepRadio.setTextColor(activity.getResources().getColor(
					R.color.auth_selected));
			activity.submitButton.setText("提交审核");
			activity.dataManager.setFastAttestation(true);
			activity.step = 0;
		}
	}

}
