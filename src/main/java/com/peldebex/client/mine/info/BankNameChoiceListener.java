package com.peldebex.client.mine.info;

import android.content.DialogInterface;

/**
 * Writes the picked bank name entry into bankNameTV and closes the choice dialog.
 */
final class BankNameChoiceListener implements DialogInterface.OnClickListener {
    final InfoPersonActivity activity;
    private final CharSequence[] items;

    BankNameChoiceListener(InfoPersonActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.bankNameTV.setText(items[which]);
        activity.choiceDialog.dismiss();
    }
}
