package com.peldebex.client.mine.info;

import android.content.DialogInterface;

/**
 * Writes the picked sex entry into sexTV and closes the choice dialog.
 */
final class SexChoiceListener implements DialogInterface.OnClickListener {
    final InfoPersonActivity activity;
    private final CharSequence[] items;

    SexChoiceListener(InfoPersonActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.sexTV.setText(items[which]);
        activity.choiceDialog.dismiss();
    }
}
