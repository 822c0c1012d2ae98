/*
 * Handles the personal-details reply for AuthInfoIndexActivity. A null reply, a nonzero errorCode,
 * or any blank name, ID number or mobile field shows the same prompt dialog. When data is present,
 * it copies the three fields into the activity and posts message 3 to the activity's handler. The
 * lock flag then decides whether the submit button is hidden or wired to the activity's click
 * handling.
 */
package com.peldebex.client.mine.authInfo;

import android.view.View;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.PersonResponse;

/**
 * 基本信息
 */
final class AuthInfoBasicCallback implements ResultCallback {
    final AuthInfoIndexActivity activity;

    AuthInfoBasicCallback(AuthInfoIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object responseObject, String originalResponse) {
        // The cast assumes the network layer delivers a PersonResponse here. Any other type would
        // throw ClassCastException.
        PersonResponse personResponse = (PersonResponse) responseObject;
        if (personResponse != null) {
            if (personResponse.errorCode == 0) {
                // When data is null, no dialog is shown and the activity's fields keep their
                // earlier values.
                if (personResponse.data != null) {
                    if (StringUtils.isBlank(personResponse.data.truename)) {
                        activity.showMessageDialog("请先完善基本信息！");
                    }
                    if (StringUtils.isBlank(personResponse.data.sfzhaoma)) {
                        activity.showMessageDialog("请先完善基本信息！");
                    }
                    if (StringUtils.isBlank(personResponse.data.mobile)) {
                        activity.showMessageDialog("请先完善基本信息！");
                    }
                    // The fields are copied whether or not a check above showed the dialog, so
                    // null or blank values are stored as they are.
                    activity.authName = personResponse.data.truename;
                    activity.authCard = personResponse.data.sfzhaoma;
                    activity.authPhone = personResponse.data.mobile;
                    // Posted after the three fields are set, so whatever handles message 3 reads
                    // the new values.
                    activity.handler.sendEmptyMessage(3);
                    activity.lockState = personResponse.data.islock;
                    // Only islock 1 hides the button. Any other value, 0 included, sets the
                    // activity as its click listener.
                    if (activity.lockState == 1) {
                        activity.submitButton.setVisibility(View.GONE);
                    } else {
                        activity.submitButton.setOnClickListener(activity);
                    }
                }
            } else {
                activity.showMessageDialog("请先完善基本信息！");
            }
        } else {
            activity.showMessageDialog("请先完善基本信息！");
        }
    }
}
