/*
 * Opens the goods detail screen for a pact row's product when the row layout is clicked. The
 * product id comes from chanpin_id under the key intent_goods_id, and the screen is started from
 * the adapter's context.
 */
package com.peldebex.client.mine.order.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peldebex.client.goods.GoodsDetailActivity;
import com.peldebex.client.mine.order.model.OrderDetail;

final class GoodsDetailClickListener implements View.OnClickListener {
	GoodsDetailClickListener(PactListAdapter adapter, OrderDetail pact) {
		this.adapter = adapter;
		this.pact = pact;
	}

	@Override
	public final void onClick(View view) {

		Intent intent = new Intent(adapter.context,
				GoodsDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("intent_goods_id", pact.chanpin_id);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

	private final PactListAdapter adapter;
	private final OrderDetail pact;
}
