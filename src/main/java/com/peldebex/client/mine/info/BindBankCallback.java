package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.PersonResponse;

/**
 * Checks that the basic info needed for a bank card is there. A failed reply, or a missing name,
 * ID number or phone, asks the user to complete the info first.
 */
final class BindBankCallback implements ResultCallback {
    final BindBankActivity activity;

    BindBankCallback(BindBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        PersonResponse response = (PersonResponse) result;
        if (response == null || response.errorCode != 0) {
            activity.showCompleteInfoDialog();
            return;
        }
        if (response.data == null) {
            return;
        }
        if (StringUtils.isBlank(response.data.truename) || StringUtils.isBlank(response.data.sfzhaoma)
                || StringUtils.isBlank(response.data.mobile)) {
            activity.showCompleteInfoDialog();
            return;
        }
        if (StringUtils.isNotBlank(response.data.bankname)) {
            activity.bankNameView.setText(response.data.bankname);
        }
    }
}
