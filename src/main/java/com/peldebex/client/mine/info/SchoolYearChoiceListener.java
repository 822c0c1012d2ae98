package com.peldebex.client.mine.info;

import android.content.DialogInterface;

/**
 * Writes the picked school years entry into schoolYearTV and closes the choice dialog.
 */
final class SchoolYearChoiceListener implements DialogInterface.OnClickListener {
    final InfoPersonActivity activity;
    private final CharSequence[] items;

    SchoolYearChoiceListener(InfoPersonActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.schoolYearTV.setText(items[which]);
        activity.choiceDialog.dismiss();
    }
}
