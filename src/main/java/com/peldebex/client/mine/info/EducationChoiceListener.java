package com.peldebex.client.mine.info;

import android.content.DialogInterface;

/**
 * Writes the picked education entry into educationTV and closes the choice dialog.
 */
final class EducationChoiceListener implements DialogInterface.OnClickListener {
    final InfoPersonActivity activity;
    private final CharSequence[] items;

    EducationChoiceListener(InfoPersonActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.educationTV.setText(items[which]);
        activity.choiceDialog.dismiss();
    }
}
