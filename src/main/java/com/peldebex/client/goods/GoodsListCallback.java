package com.peldebex.client.goods;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.goods.model.GoodsResponse;

/**
 * Handles the goods list reply for the first load or a tab switch (100), a refresh (101) and a
 * load-more (1012).
 */
final class GoodsListCallback implements ResultCallback {
	final GoodsActivity activity;
	private final int action;

	GoodsListCallback(GoodsActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void onResult(Object response, String raw) {
		GoodsResponse result = (GoodsResponse) response;
		// Only the first load (100) opened a progress dialog, so only it closes one.
		if (this.action == 100) {
			this.activity.dismissProgress();
		}
		// The load-more footer is ended whatever the reply is, so the next page can be asked for.
		this.activity.goodsListView.onLoadMoreComplete();
		if (result != null) {
			if (result.errorCode == 0) {
				switch (this.action) {
					// A first load and a refresh replace the list; a load-more appends the next page.
					case 100:
					case 101:
						this.activity.goodsList.clear();
						if (result.data != null) {
							this.activity.goodsList.addAll(result.data);
						}
						break;
					case 1012:
						if (result.data != null) {
							this.activity.goodsList.addAll(result.data);
						}
						break;
					default:
						break;
				}
				this.activity.goodsAdapter.setGoods(this.activity.goodsList);
				this.activity.goodsAdapter.notifyDataSetChanged();
			} else {
				this.activity.showToast(result.message);
			}
		}
	}
}
