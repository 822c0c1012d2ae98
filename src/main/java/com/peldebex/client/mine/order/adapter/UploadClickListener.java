/*
 * Handles a pact row's action button. A cancelled order only gets the grey tracking background on
 * the clicked view; any other order calls the adapter's listener with "上传" when showDianziqianyue
 * is set and a listener exists.
 */
package com.peldebex.client.mine.order.adapter;

import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.mine.order.model.OrderDetail;

final class UploadClickListener implements View.OnClickListener {

	UploadClickListener(PactListAdapter adapter, OrderDetail pact) {
		this.adapter = adapter;
		this.pact = pact;
	}

	@Override
	public final void onClick(View view) {

		if ("订单已取消".equals(pact.zt)) {
			view.setBackgroundResource(R.drawable.btn_my_trace_d);
		} else {
			if (pact.showDianziqianyue && adapter.listener != null)
				adapter.listener.onAction(pact.order_sn, "上传", pact.zt);
		}
	}

	private final PactListAdapter adapter;
	private final OrderDetail pact;
}
