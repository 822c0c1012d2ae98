package com.peldebex.client.mine.info;

import android.os.Handler;

/**
 * Handler of InfoPersonActivity.handler. No message is sent to it.
 */
final class InfoPersonHandler extends Handler {
    final InfoPersonActivity activity;

    InfoPersonHandler(InfoPersonActivity activity) {
        this.activity = activity;
    }
}
