/*
 * Applies the installment (pact) order list to OrderActivity. An empty, null or failed result
 * clears the pact list; on the very first empty result the screen instead flips to the
 * received-order tab and loads it, otherwise the content layout and the empty dialog appear. A
 * non-empty list hides activity_order_content_rl and makes the response's list the activity's
 * pacts.
 */
package com.peldebex.client.mine.order;

import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.order.model.OrderDetailResponse;

final class OrderListCallback implements ResultCallback {

    OrderListCallback(OrderActivity orderActivity, int loadType) {
        activity = orderActivity;
        requestType = loadType;
    }

    // 网络请求结果回调
    @Override
    public final void onResult(Object response, String raw) {
        OrderDetailResponse orderDetailResponse = (OrderDetailResponse) response;
        // loadMyOrders shows a progress dialog only for loadType 100, so only that load dismisses
        // one; 101 comes from pull refresh.
        switch (requestType) {
            case 100:
                activity.dismissProgress();
                break;
            default:
                break;
        }
        // A null response leaves the list and tabs untouched.
        if (orderDetailResponse != null) {
            if (orderDetailResponse.errorCode == 0) {
                if (orderDetailResponse.data == null || orderDetailResponse.data.size() <= 0) {
                    activity.pacts.clear();
                    activity.pactAdapter.setPacts(activity.pacts);
                    activity.pactAdapter.notifyDataSetChanged();
                    // For example, opened with order_type 0 and no pacts: firstLoad is true, so
                    // the tab flips and loadReceivedOrders(100) runs; it is cleared first so a
                    // later empty pact result shows the dialog instead.
                    if (activity.firstLoad) {
                        activity.orderType = 1;
                        activity.firstLoad = false;
                        activity.titleView.setText("给你花的订单");
                        activity.myOrderTab.setBackgroundResource(R.drawable.tabs_inactive);
                        activity.receivedOrderTab.setBackgroundResource(R.drawable.tabs_active);
                        activity.orders.clear();
                        activity.orderAdapter.setOrders(activity.orders);
                        activity.listView.setAdapter(activity.orderAdapter);
                        activity.loadReceivedOrders(100);
                    } else {
                        activity.findViewById(R.id.activity_order_content_rl).setVisibility(View.VISIBLE);
                        activity.showEmptyOrderDialog();
                    }
                } else {
                    activity.findViewById(R.id.activity_order_content_rl).setVisibility(View.GONE);
                    switch (requestType) {
                        case 100:
                            activity.pacts.clear();
                            // The previous list object is emptied, then the field is pointed at
                            // the response's list and handed to the adapter.
                            activity.pacts = orderDetailResponse.data;
                            activity.pactAdapter.setPacts(activity.pacts);
                            activity.pactAdapter.notifyDataSetChanged();
                            break;

                        case 101:
                            activity.pacts.clear();
                            activity.pacts = orderDetailResponse.data;
                            activity.pactAdapter.setPacts(activity.pacts);
                            activity.pactAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // A nonzero errorCode clears the list and shows the empty dialog but never
                // triggers the tab switch.
                activity.pacts.clear();
                activity.pactAdapter.setPacts(activity.pacts);
                activity.pactAdapter.notifyDataSetChanged();
                activity.findViewById(R.id.activity_order_content_rl).setVisibility(View.VISIBLE);
                activity.showEmptyOrderDialog();
            }
        }
    }

    private final OrderActivity activity;
    private final int requestType;
}
