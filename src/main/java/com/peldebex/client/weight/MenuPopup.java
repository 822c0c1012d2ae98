/*
 * Builds its two rows in code inside a vertical layout and makes itself the click listener of
 * each, so onClick tells the rows apart by identity. The two setCallback overloads fill separate
 * fields, and when both are set a click reaches both, MenuPopupCallback first. Because the window
 * is focusable and outside-touchable with a background drawable, a touch outside it closes it.
 */
package com.peldebex.client.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Top-right menu with two entries, "我的" and "给你花". Each entry calls the callback and closes
 * the menu. The callback is either a MenuPopupCallback or a BillPageCallback.
 */
public class MenuPopup extends PopupWindow implements View.OnClickListener {
    private MenuPopupCallback menuPopupCallback;
    private BillPageCallback billPageCallback;
    private final TextView mineItem;
    private final TextView giftItem;

    public MenuPopup(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // An alpha of 0xE6 (230 of 255) gives a mostly opaque dark grey.
        layout.setBackgroundColor(Color.parseColor("#E6333333"));
        mineItem = createItem(context, "我的");
        giftItem = createItem(context, "给你花");
        layout.addView(mineItem);
        layout.addView(giftItem);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView createItem(Context context, String text) {
        // This is 12 dp in pixels; at density 2.0 a row gets 24 px at top and bottom and 48 px at
        // each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setOnClickListener(this);
        return item;
    }

    public void setCallback(MenuPopupCallback callback) {
        this.menuPopupCallback = callback;
    }

    public void setCallback(BillPageCallback callback) {
        this.billPageCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // The menu closes on every click, whether or not any callback is set.
        dismiss();
        if (v == mineItem) {
            if (menuPopupCallback != null) {
                menuPopupCallback.onMineTabSelected();
            }
            if (billPageCallback != null) {
                billPageCallback.showMyOrderTab();
            }
        } else if (v == giftItem) {
            if (menuPopupCallback != null) {
                menuPopupCallback.onGiftTabSelected();
            }
            if (billPageCallback != null) {
                billPageCallback.showReceivedOrderTab();
            }
        }
    }
}
