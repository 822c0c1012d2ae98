package com.peldebex.client.mine.order;

import android.content.Intent;
import android.os.Bundle;

import com.peldebex.client.mine.order.adapter.PactActionListener;

/**
 * action is the label 上传 (upload: open the contract) or 下载 (download: mail it); other labels
 * are ignored.
 */
final class PeldebexOrderActionListener implements PactActionListener {

		final OrderActivity activity;

		PeldebexOrderActionListener(OrderActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onAction(String orderSn, String action, String orderStatus) {
			if (action.equalsIgnoreCase("上传")) {
				Bundle bundle = new Bundle();
				bundle.putString("up_type", "peldebex");
				bundle.putString("order_sn", orderSn);
				bundle.putString("order_status", orderStatus);
				Intent intent = new Intent(activity, OrderPactActivity.class);
				intent.putExtras(bundle);
				// Request code 120 matches the result OrderPactActivity returns for up_type peldebex.
				activity.startActivityForResult(intent, 120);
			} else if (action.equalsIgnoreCase("下载")) {
				activity.sendContractInfo("peldebex", orderSn);
			}
		}
	}
