/*
 * Caches one row's image, title and container views, so ItemAdapter can rebind a recycled row
 * without searching its layout again.
 */
package com.peldebex.client.loan.items;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {
	public ImageView image;
	public RelativeLayout container;
	public TextView title;
	final ItemAdapter adapter;

	ViewHolder(ItemAdapter adapter) {
		this.adapter = adapter;
	}
}
