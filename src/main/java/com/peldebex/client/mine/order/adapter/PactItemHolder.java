/*
 * Filled once by PactListAdapter.getView when a row is inflated, and read back from the row's tag
 * on reuse; secondaryButton and actionButton are TextViews used as buttons.
 */
package com.peldebex.client.mine.order.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Caches one pact row's views, including the image and the clickable layout.
 */
final class PactItemHolder {
	PactItemHolder(PactListAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView orderNoText;
	public TextView statusText;
	public TextView goodsNameText;
	public TextView downPaymentText;
	public TextView monthlyText;
	public TextView priceText;
	public TextView secondaryButton;
	public TextView actionButton;
	/**
	 * Loads the product image through the shared image loader.
	 */
	public NetworkImageView imageView;
	public RelativeLayout itemLayout;
	final PactListAdapter adapter;

}
