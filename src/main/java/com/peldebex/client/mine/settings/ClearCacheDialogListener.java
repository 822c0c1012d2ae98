/*
 * Positive-button handler for the settings screen's clear-cache confirmation; a press calls
 * SettingsActivity.clearCache, which empties the memory cache and refreshes the size label.
 */
package com.peldebex.client.mine.settings;

import android.content.DialogInterface;

/**
 * 类ClearCacheDialogListener
 * 
 *         清除缓存对话框监听
 */
final class ClearCacheDialogListener implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    ClearCacheDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.clearCache();
    }

}
