/*
 * Handles the personal-info response for LoanTypeActivity by copying mobile, truename and a built
 * leave date into the activity's fields. It also stores in preferences whether personal info
 * counts as complete. A null result, an error code or null data changes nothing, so earlier values
 * stay.
 */
package com.peldebex.client.loan;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.PersonResponse;

final class PersonInfoCallback implements ResultCallback {
    final LoanTypeActivity activity;

    PersonInfoCallback(LoanTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        PersonResponse personResponse = (PersonResponse) result;
        if (personResponse != null && personResponse.errorCode == 0 && personResponse.data != null) {
            // Fields are overwritten even with blank values; the date joins year and month without
            // zero padding, so year 0 and month 5 give "0-5-30".
            activity.userPhone = personResponse.data.mobile;
            activity.trueName = personResponse.data.truename;
            // leave date is stored as year-month-30
            activity.leaveTime = (new StringBuilder(String.valueOf(personResponse.data.lixiaoshijian_nian))).append("-").append(personResponse.data.lixiaoshijian_yue).append("-30").toString();
            // Marked incomplete only when sfzhaoma and bankaddr are blank and lixiaoshijian_nian is 0.
            // Any one of them filled marks it complete.
            if (StringUtils.isBlank(personResponse.data.sfzhaoma) && personResponse.data.lixiaoshijian_nian == 0 && StringUtils.isBlank(personResponse.data.bankaddr))
                PrefsHelper.setInfoPerson(false);
            else
                PrefsHelper.setInfoPerson(true);
        }
    }
}
