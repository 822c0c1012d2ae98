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

    ChangePasswordCallback(ChangePpasswordActivity changepasswordactivity) {
        activity = changepasswordactivity;
    }

    /**
     * A null response only hides the progress. errorCode 0 shows a fixed success text; any other
     * code shows the server's message.
     */
    @Override
    public final void onResult(Object obj, String s) {
        boolean flag = true;
        SubBaseResponse subbaseresponse = (SubBaseResponse)obj;
        activity.dismissProgress();
        if (subbaseresponse != null) {
            if (subbaseresponse.errorCode != 0) {
                flag = false;
            }
            if (flag) {
                String message = "恭喜，修改密码成功";
                activity.showResultDialog(true, message);
            } else {
                activity.showResultDialog(false, subbaseresponse.message);
            }
        }
    }

}
