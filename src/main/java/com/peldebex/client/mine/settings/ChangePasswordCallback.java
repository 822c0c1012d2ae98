/*
 * Handles the server reply to a password change: it hides the activity's progress indicator, then
 * shows a success dialog when errorCode is 0, or a failure dialog with the server message
 * otherwise.
 */
package com.peldebex.client.mine.settings;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.SubBaseResponse;

/**
 * 类ChangePasswordCallback
 * 
 *         重设密码回调
 */
final class ChangePasswordCallback implements ResultCallback {
    final ChangePpasswordActivity activity;

    ChangePasswordCallback(ChangePpasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object responseObject, String raw) {
        SubBaseResponse response = (SubBaseResponse)responseObject;
        activity.dismissProgress();
        // A null response only hides the progress indicator, and no dialog appears.
        if (response != null) {
            if (response.errorCode == 0) {
                activity.showResultDialog(true, "恭喜，修改密码成功");
            } else {
                activity.showResultDialog(false, response.message);
            }
        }
    }

}
