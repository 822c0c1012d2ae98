/*
 * Handles the save reply of InfoPersonActivity.
 */
package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.response.BaseResponse;

/**
 * On success marks the basic info as done, shows the success dialog and locks the form again
 * behind "编辑"; otherwise shows the server message.
 */
final class InfoPersonSaveCallback implements ResultCallback {
    final InfoPersonActivity activity;

    InfoPersonSaveCallback(InfoPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        BaseResponse response = (BaseResponse) result;
        // The spinner closes even when the reply is null.
        activity.dismissProgress();
        if (response == null) {
            return;
        }
        if (response.errorCode == 0) {
            PrefsHelper.setInfoPerson(true);
            activity.showMessageDialog("基本信息提交成功");
            // Besides disabling the fields, the picker rows lose their click listeners, so tapping
            // them opens no picker while the form is locked.
            activity.setFieldsEnabled(false);
            activity.sexLy.setOnClickListener(null);
            activity.graduationLy.setOnClickListener(null);
            activity.educationLy.setOnClickListener(null);
            activity.schoolYearLy.setOnClickListener(null);
            activity.regionLy.setOnClickListener(null);
            activity.bankNameLy.setOnClickListener(null);
            // The label goes back to "编辑" so the next tap of the action unlocks the form.
            activity.actionTV.setText("编辑");
        } else {
            activity.showToast(response.message);
        }
    }
}
