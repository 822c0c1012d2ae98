/*
 * Handles the tracking button on a pact row. Only an exact "审核通过" status opens the logistics
 * detail screen, passing the order's id, product id, image, name and total; any other status just
 * gives the clicked button the grey tracking background.
 */
package com.peldebex.client.mine.order.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.mine.order.LogisticsDetailsActivity2;
import com.peldebex.client.mine.order.model.OrderDetail;

final class LogisticsClickListener implements View.OnClickListener {
	LogisticsClickListener(PactListAdapter adapter, OrderDetail pact) {
		this.adapter = adapter;
		this.pact = pact;
	}

	@Override
	public final void onClick(View view) {

		if ("审核通过".equals(pact.zt)) {
			Intent intent = new Intent(
					adapter.context,
					LogisticsDetailsActivity2.class);
			Bundle bundle = new Bundle();
			bundle.putString("order_id", pact._id);
			bundle.putString("chanpin_id", pact.chanpin_id);
			bundle.putString("order_tupian0", pact.tupian0);
			bundle.putString("goods_name", pact.goods_name);
			// The total is prefixed, not formatted: shop_price "1999" becomes "总金额 :￥1999".
			bundle.putString("order_shop_price", "总金额 :￥" + pact.shop_price);
			intent.putExtras(bundle);
			adapter.context.startActivity(intent);
		} else {
			view
					.setBackgroundResource(R.drawable.btn_my_trace_d);
		}
	}

	private final PactListAdapter adapter;
	private final OrderDetail pact;
}
