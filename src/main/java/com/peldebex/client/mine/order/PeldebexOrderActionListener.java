package com.peldebex.client.mine.order;

import android.content.Intent;
import android.os.Bundle;

import com.peldebex.client.mine.order.adapter.PactActionListener;

/**
 * Here orderSN carries the action label (上传 upload, 下载 download), and orderType carries the value
 * forwarded as the order number. Other labels are ignored.
 */
final class PeldebexOrderActionListener implements PactActionListener {

		final OrderActivity activity;

		PeldebexOrderActionListener(OrderActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onAction(String orderType, String orderSN, String orderStatus) {
			if (orderSN.equalsIgnoreCase("上传")) {
				Bundle bundle = new Bundle();
				bundle.putString("up_type", "peldebex");
				bundle.putString("order_sn", orderType);
				bundle.putString("order_status", orderStatus);
				Intent intent = new Intent(activity, OrderPactActivity.class);
				intent.putExtras(bundle);
				// Request code 120 matches the result OrderPactActivity returns for up_type peldebex.
				activity.startActivityForResult(intent, 120);
			} else if (orderSN.equalsIgnoreCase("下载")) {
				activity.sendContractInfo("peldebex", orderType);
			}
		}
	}
