/*
 * Handles the contact lookup reply for AuthInfoActivity. It dismisses progress and asks the user
 * to complete their details when the reply is missing or failed, or lacks the first contact's
 * name, relation or phone. Otherwise it stores that contact with type "1".
 */
package com.peldebex.client.mine.authInfo;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.HomeResponse;

/**
 * 键入联系人回掉函数
 */
final class ContactResponseListener implements ResultCallback {
	final AuthInfoActivity activity;
	ContactResponseListener(AuthInfoActivity activity){
		this.activity = activity;
	} 

	@Override
	public final void onResult(Object result, String raw) {
		// <T>为联系人的返回信息
		HomeResponse response = (HomeResponse) result;
		activity.dismissProgress();
		if (response != null) {
			if (response.errorCode == 0) {
				if (response.data != null) {
					// Each blank field makes its own call, so a reply with all three fields blank
					// calls showCompleteInfoDialog three times; the fields are stored either way.
					if (StringUtils.isBlank(response.data.xingming1)) {
						activity.showCompleteInfoDialog();
					}
					if (StringUtils.isBlank(response.data.guanxi1)) {
						activity.showCompleteInfoDialog();
					}
					if (StringUtils.isBlank(response.data.phone1)) {
						activity.showCompleteInfoDialog();
					}
					activity.contactTel = response.data.phone1;
					activity.contactName = response.data.xingming1;
					activity.contactType = "1";
				}
			} else {
				activity.showCompleteInfoDialog();
			}
		} else {
			activity.showCompleteInfoDialog();
		}

	}

}
