/*
 * Reacts to messages posted for the password-change screen. A message with what 1 only closes the
 * result dialog if it is showing. A message with what 2 also wipes the saved login state and
 * profile flags, then opens the login screen and finishes the activity. Other codes are ignored.
 */
package com.peldebex.client.mine.settings;

import android.os.Handler;
import android.os.Message;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.login.LoginActivity;

/**
 * 类ChangePasswordHandler
 * 
 *         重设密码
 */
final class ChangePasswordHandler extends Handler {
    final ChangePpasswordActivity activity;

    ChangePasswordHandler(ChangePpasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            if(activity.resultDialog != null && activity.resultDialog.isShowing()){
                activity.resultDialog.dismiss();
            }
            break;
        case 2:
            if(activity.resultDialog != null && activity.resultDialog.isShowing()){
                activity.resultDialog.dismiss();
            }
            // Clears the same stored login and profile fields as SettingsActivity.logout, except
            // the upload-image and fast-attestation flags, so the user has to sign in again.
            PrefsHelper.getInstance().setLoginIslogin(false);
            PrefsHelper.getInstance().setPassword("");
            PrefsHelper.getInstance().setUserId("");

            PrefsHelper.getInstance().setInfoHome(false);
            PrefsHelper.getInstance().setInfoPerson(false);
            PrefsHelper.getInstance().setInfoStudent(false);
            PrefsHelper.getInstance().setJuxinliData(false);

            PrefsHelper.getInstance().setLoadHead(true);
            activity.openActivity(LoginActivity.class);
            activity.finish();
            break;
        }
    }
}
