package com.peldebex.client.mine.authInfo;

import android.widget.CompoundButton;

import com.peldebex.client.R;

/**
 * 个人信息认证单选框被选监听器
 */
final class NextStepCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final AuthInfoIndexActivity activity;

	NextStepCheckedListener(AuthInfoIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// This mirrors ReviewCheckedListener. It unchecks reviewRadio, relabels the button "下一步",
		// disables fast attestation and sets step to 1.
		if (isChecked) {
			activity.reviewRadio.setChecked(false);
			activity.reviewRadio.setTextColor(activity.getResources().getColor(
					R.color.auth_selected));
			activity.nextStepRadio.setTextColor(activity.getResources().getColor(
					R.color.bg_page));
			activity.submitButton.setText("下一步");
			activity.dataManager.setFastAttestation(false);
			activity.step = 1;
		}
	}

}
