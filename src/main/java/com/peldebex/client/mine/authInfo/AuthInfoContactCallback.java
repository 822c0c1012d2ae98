/*
 * Handles the emergency-contact reply for AuthInfoIndexActivity and hides the progress indicator
 * first. A null reply, a nonzero errorCode, or any blank first-contact name, relation or phone
 * shows the same prompt dialog. When data is present, it copies the first contact's phone and name
 * into the activity and sets contactType to "1".
 */
package com.peldebex.client.mine.authInfo;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.HomeResponse;

/**
 * 紧急联系人
 */
final class AuthInfoContactCallback implements ResultCallback {
    final AuthInfoIndexActivity activity;

    AuthInfoContactCallback(AuthInfoIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object responseObject, String originalResponse) {
        HomeResponse homeResponse = (HomeResponse) responseObject;
        // Dismissed before any check, so the indicator closes on every path, including a null
        // reply.
        activity.dismissProgress();
        if (homeResponse != null) {
            if (homeResponse.errorCode == 0) {
                // When data is null, no dialog is shown and the contact fields keep their earlier
                // values.
                if (homeResponse.data != null) {
                    if (StringUtils.isBlank(homeResponse.data.xingming1)) {
                        activity.showMessageDialog("请先完善基本信息！");
                    }
                    if (StringUtils.isBlank(homeResponse.data.guanxi1)) {
                        activity.showMessageDialog("请先完善基本信息！");
                    }
                    if (StringUtils.isBlank(homeResponse.data.phone1)) {
                        activity.showMessageDialog("请先完善基本信息！");
                    }
                    activity.contactTel = homeResponse.data.phone1;
                    activity.contactName = homeResponse.data.xingming1;
                    // The relation field is checked above but not stored. Only the phone, the name
                    // and this fixed type reach the activity.
                    activity.contactType = "1";
                }
            } else {
                activity.showMessageDialog("请先完善基本信息！");
            }
        } else {
            activity.showMessageDialog("请先完善基本信息！");
        }
    }
}
