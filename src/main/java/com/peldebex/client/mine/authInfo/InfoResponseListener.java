/*
 * Handles the personal-info reply for AuthInfoActivity. A missing or failed reply, or a blank
 * name, ID number or mobile, asks the user to complete their details; otherwise the values fill
 * authName, authCard and authPhone.
 */
package com.peldebex.client.mine.authInfo;

import android.view.View;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.PersonResponse;

/**
 * 键入个人信息回掉函数
 */
final class InfoResponseListener implements ResultCallback {
	final AuthInfoActivity activity;
	InfoResponseListener(AuthInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result, String raw) {
		PersonResponse response = (PersonResponse) result;
		if (response != null) {
			if (response.errorCode == 0) {
				if (response.data != null) {
					// As in ContactResponseListener, each blank field triggers its own dialog
					// call, and the values are still copied when blank.
					if (StringUtils.isBlank(response.data.truename)) {
						activity.showCompleteInfoDialog();
					}
					if (StringUtils.isBlank(response.data.sfzhaoma)) {
						activity.showCompleteInfoDialog();
					}
					if (StringUtils.isBlank(response.data.mobile)) {
						activity.showCompleteInfoDialog();
					}
					activity.authName = response.data.truename;
					activity.authCard = response.data.sfzhaoma;
					activity.authPhone = response.data.mobile;
					// A lockState of 1 hides the submit area; any other value makes the activity
					// handle taps on it.
					activity.lockState = response.data.islock;
					if(activity.lockState == 1){
						activity.submitLayout.setVisibility(View.GONE);
					}else{
						activity.submitLayout.setOnClickListener(activity);
					}
				}
			} else {
				activity.showCompleteInfoDialog();
			}
		} else {
			activity.showCompleteInfoDialog();
		}
	}

}
