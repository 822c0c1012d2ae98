package com.peldebex.client.mine.info;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * Graduation date picker whose title follows the wheels as "2016年3月". The activity hides the
 * day column itself.
 */
final class DateTitleDialog extends DatePickerDialog {
    final InfoPersonActivity activity;

    DateTitleDialog(InfoPersonActivity activity, Context context, DatePickerDialog.OnDateSetListener listener,
            int year, int month, int day) {
        super(context, listener, year, month, day);
        this.activity = activity;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // month is zero-based
        setTitle(year + "年" + (month + 1) + "月");
    }
}
