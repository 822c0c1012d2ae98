package com.peldebex.client.mine.info;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.info.model.PersonResponse;

/**
 * Records in prefs whether the basic personal info is filled.
 */
final class InfoCompletedCallback implements ResultCallback {
    final InfoActivity activity;

    InfoCompletedCallback(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        PersonResponse personResponse = (PersonResponse) result;
        // A failed reply leaves the stored flag as it was. Incomplete means the ID number, the
        // leaving year and the bank branch are all missing.
        if (personResponse != null && personResponse.errorCode == 0 && personResponse.data != null) {
            if (StringUtils.isBlank(personResponse.data.sfzhaoma) && personResponse.data.lixiaoshijian_nian == 0
                    && StringUtils.isBlank(personResponse.data.bankaddr))
                PrefsHelper.setInfoPerson(false);
            else
                PrefsHelper.setInfoPerson(true);
        }
    }
}
