/*
 * Applies the received (geinihua) order list to OrderActivity as OrderListCallback does for pacts,
 * but without a tab switch: an empty, null-data or failed result clears orders and shows
 * activity_order_content_rl and the empty dialog. A non-empty list hides that layout and makes the
 * response's list the activity's orders.
 */
package com.peldebex.client.mine.order;

import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.order.model.OrderListResponse;

final class ReceivedOrderListCallback implements ResultCallback {

    ReceivedOrderListCallback(OrderActivity activity, int loadType) {
        this.activity = activity;
        requestType = loadType;
    }

    // 网络请求结果回调
    @Override
    public final void onResult(Object response, String raw) {
        OrderListResponse orderListResponse = (OrderListResponse) response;
        // Only loadType 100 opened a progress dialog in loadReceivedOrders; 101 comes from pull
        // refresh and has none to dismiss.
        switch (requestType) {
            case 100:
                activity.dismissProgress();
                break;
            default:
                break;
        }
        // A null response leaves the list as it was.
        if (orderListResponse != null) {
            if (orderListResponse.errorCode == 0) {
                // firstLoad is not read here, so an empty received list always ends in the dialog
                // and never switches back to the pact tab.
                if (orderListResponse.data == null || orderListResponse.data.size() <= 0) {
                    activity.orders.clear();
                    activity.orderAdapter.setOrders(activity.orders);
                    activity.orderAdapter.notifyDataSetChanged();
                    activity.findViewById(R.id.activity_order_content_rl).setVisibility(View.VISIBLE);
                    activity.showEmptyOrderDialog();
                } else {
                    activity.findViewById(R.id.activity_order_content_rl).setVisibility(View.GONE);
                    switch (requestType) {
                        case 100:
                            activity.orders.clear();
                            // The old list object is emptied first, then the field points at the
                            // response's list.
                            activity.orders = orderListResponse.data;
                            activity.orderAdapter.setOrders(activity.orders);
                            activity.orderAdapter.notifyDataSetChanged();
                            break;

                        case 101:
                            activity.orders.clear();
                            activity.orders = orderListResponse.data;
                            activity.orderAdapter.setOrders(activity.orders);
                            activity.orderAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // A nonzero errorCode is handled exactly like an empty list.
                activity.orders.clear();
                activity.orderAdapter.setOrders(activity.orders);
                activity.orderAdapter.notifyDataSetChanged();
                activity.findViewById(R.id.activity_order_content_rl).setVisibility(View.VISIBLE);
                activity.showEmptyOrderDialog();
            }
        }
    }

    private final OrderActivity activity;
    private final int requestType;
}
