/*
 * Handles the reply to the address detail request of EditAddressActivity. It closes the progress
 * spinner, then on error code 0 writes the six address fields into their inputs through
 * setTextOrHint and disables the inputs. A nonzero code shows the server message instead.
 */
package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.info.model.AddressResponse;

/**
 * Shows the loaded delivery address in the (still locked) inputs.
 */
final class AddressDetailCallback implements ResultCallback {
    final EditAddressActivity activity;

    AddressDetailCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        AddressResponse response = (AddressResponse) result;
        // The spinner is closed before the null check, so it also goes away when no reply object
        // came back.
        activity.dismissProgress();
        if (response == null) {
            return;
        }
        if (response.errorCode == 0) {
            // A reply without an address keeps the earlier activity.address, and the inputs below
            // are filled from that one.
            if (response.address != null) {
                activity.address = response.address;
            }
            EditAddressActivity.setTextOrHint(activity.truenameInput, activity.address.truename);
            EditAddressActivity.setTextOrHint(activity.mobileInput, activity.address.mobile);
            EditAddressActivity.setTextOrHint(activity.sfzhaomaInput, activity.address.sfzhaoma);
            EditAddressActivity.setTextOrHint(activity.xuexiaoInput, activity.address.xuexiao);
            EditAddressActivity.setTextOrHint(activity.xiaoquInput, activity.address.xiaoqu);
            EditAddressActivity.setTextOrHint(activity.sushedizhiInput, activity.address.sushedizhi);
            // Disabled only after every field is filled, so the user sees the loaded values before
            // pressing edit.
            activity.setInputsEnabled(false);
        } else {
            activity.showToast(response.message);
        }
    }
}
