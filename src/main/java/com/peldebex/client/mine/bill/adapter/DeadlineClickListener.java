/*
 * Click listener that BillAdapter.getView attaches to each row's status text; it keeps the adapter
 * that created it.
 */
package com.peldebex.client.mine.bill.adapter;

import android.view.View;

// 还款状态文字的点击事件
final class DeadlineClickListener implements android.view.View.OnClickListener {

    final BillAdapter adapter;

    DeadlineClickListener(BillAdapter billAdapter) {
        adapter = billAdapter;
    }

    @Override
	public final void onClick(View view) {
    }
}
