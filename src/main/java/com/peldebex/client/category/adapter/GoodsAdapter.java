/*
 * Shows goods as rows with a network-loaded image and a shop price. setGoods must run before the
 * list queries the adapter. Rows reuse a GoodsHolder stored in the view's tag. Images load through
 * the shared image loader from CacheManager, with default_image shown while loading and on error.
 */
package com.peldebex.client.category.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.goods.model.Goods;

import java.util.List;

public final class GoodsAdapter extends BaseAdapter {
	
	private Context context;
	private List goods;
	
	public GoodsAdapter(Context context) {
		this.context = context;
	}

	public final void setGoods(List goodslist)
	{
		this.goods = goodslist;
	}
	
	@Override
	public final int getCount() {
		return this.goods.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.goods.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GoodsHolder holder;
		if (convertView == null) 
		{
			holder = new GoodsHolder();
			convertView = View.inflate(this.context, R.layout.item_list_search,null);
			holder.image = (NetworkImageView) convertView.findViewById(R.id.itemSearchImage);
			holder.price = (TextView) convertView.findViewById(R.id.itemSearchPrice);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (GoodsHolder) convertView.getTag();
		}
		// A null entry is skipped, so the row keeps whatever the inflated or reused view already
		// shows.
		if(this.goods.get(position)!=null)
		{
			Goods good = (Goods)this.goods.get(position);
			// The placeholders are set before setImageUrl so they apply to this load.
			holder.image.setDefaultImageResId(R.drawable.default_image);
        	holder.image.setErrorImageResId(R.drawable.default_image);
        	// On a reused view, this new URL takes the place of the previous row's image.
        	holder.image.setImageUrl(good.tupian0, CacheManager.getInstance().getImageLoader());
			holder.price.setText(good.shop_price);
		}
		return convertView;
	}

}
