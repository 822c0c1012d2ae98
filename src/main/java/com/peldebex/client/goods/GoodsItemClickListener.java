package com.peldebex.client.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.peldebex.client.goods.model.Goods;

/**
 * Opens the goods detail of the tapped row. The list has no header, so the position is the index
 * into goodsList; a tap past its end (the load-more footer) does nothing.
 */
final class GoodsItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsActivity activity;

	GoodsItemClickListener(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < this.activity.goodsList.size()) {
			Bundle bundle = new Bundle();
			bundle.putString("intent_goods_id", ((Goods) this.activity.goodsList.get(position))._id);
			this.activity.openActivity(GoodsDetailActivity.class, bundle);
		}
	}
}
