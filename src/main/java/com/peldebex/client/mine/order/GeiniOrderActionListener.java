/*
 * Handles a row action in OrderActivity's received-order list: the 上传 label opens
 * OrderPactActivity for that order, 下载 asks the activity to mail the contract, and other labels do
 * nothing.
 */
package com.peldebex.client.mine.order;

import android.content.Intent;
import android.os.Bundle;

import com.peldebex.client.mine.order.adapter.OrderActionListener;

/**
 * Same argument use as PeldebexOrderActionListener, but tagged geinihua.
 */
final class GeiniOrderActionListener implements OrderActionListener {

		final OrderActivity activity;

		GeiniOrderActionListener(OrderActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onAction(String orderSn, String action, String orderStatus) {
			if (action.equalsIgnoreCase("上传")) {
				Bundle bundle = new Bundle();
				bundle.putString("up_type", "geinihua");
				bundle.putString("order_sn", orderSn);
				bundle.putString("order_status", orderStatus);
				Intent intent = new Intent(activity, OrderPactActivity.class);
				intent.putExtras(bundle);
				// OrderActivity.onActivityResult reloads by result code, and OrderPactActivity's
				// back button returns 121 for geinihua, so the received list is refreshed on
				// return.
				activity.startActivityForResult(intent, 121);
			} else if (action.equalsIgnoreCase("下载")) {
				activity.sendContractInfo("geinihua", orderSn);
			}
		}
	}
