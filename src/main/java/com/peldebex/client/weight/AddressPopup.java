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
 * "More" menu of the goods detail screen with three rows: 收藏, 分享 and 复制链接. Each row calls
 * the ClickEventListener and closes the menu.
 */
public class AddressPopup extends PopupWindow implements View.OnClickListener {
    private ClickEventListener listener;
    private final TextView collectItem;
    private final TextView shareItem;
    private final TextView copyItem;

    public AddressPopup(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#E6333333"));
        collectItem = createItem(context, "收藏");
        shareItem = createItem(context, "分享");
        copyItem = createItem(context, "复制链接");
        layout.addView(collectItem);
        layout.addView(shareItem);
        layout.addView(copyItem);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView createItem(Context context, String text) {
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

    public void setListener(ClickEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v == collectItem) {
            listener.collectGoods();
        } else if (v == shareItem) {
            listener.shareGoods();
        } else if (v == copyItem) {
            listener.copyLink();
        }
    }
}
