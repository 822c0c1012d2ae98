package com.peldebex.client.loan;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.info.model.ProveInfo;
import com.peldebex.client.mine.info.model.ProveResponse;

import java.util.Iterator;

/**
 * Replaces the activity's item list with the uploaded proofs, then sets the upload flag from their
 * leixing values.
 */
final class HandheldStatementCallback implements ResultCallback {
    final LoanTypeActivity activity;

    HandheldStatementCallback(LoanTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, String raw) {
        ProveResponse proveResponse = (ProveResponse) result;
        // An empty data list counts as failure, so the old proveList and the flag stay.
        if (proveResponse != null && proveResponse.errorCode == 0 && proveResponse.data != null && proveResponse.data.size() > 0) {
            // The old list is emptied before the reference is swapped, so other holders of it see
            // it empty.
            activity.proveList.clear();
            activity.proveList = proveResponse.data;
            // collect the types of the uploaded documents
            if (activity.proveList != null) {
                ProveInfo proveInfo;
                // Each leixing is added after its item is read. documentTypes is not cleared here, so
                // values added earlier still count.
                for (Iterator iterator = activity.proveList.iterator(); iterator.hasNext(); activity.documentTypes.add(proveInfo.leixing))
                    proveInfo = (ProveInfo) iterator.next();

            }
            if (activity.documentTypes.contains("\u624B\u6301\u58F0\u660E"))
                PrefsHelper.setUploadImage(true);
            else
                PrefsHelper.setUploadImage(false);
        }
    }
}
