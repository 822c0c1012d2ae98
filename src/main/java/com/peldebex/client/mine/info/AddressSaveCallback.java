package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.response.BaseResponse;

/**
 * On success shows the tip dialog and locks the inputs again behind "编辑"; otherwise shows the
 * server message.
 */
final class AddressSaveCallback implements ResultCallback {
    final EditAddressActivity activity;

    AddressSaveCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        BaseResponse response = (BaseResponse) result;
        activity.dismissProgress();
        if (response == null) {
            return;
        }
        if (response.errorCode == 0) {
            activity.showTipDialog("收货地址保存成功");
            activity.setInputsEnabled(false);
            activity.rightTitleView.setText("编辑");
        } else {
            activity.showToast(response.message);
        }
    }
}
