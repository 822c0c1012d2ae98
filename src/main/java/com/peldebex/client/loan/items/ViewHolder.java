package com.peldebex.client.loan.items;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a row's child views so recycled rows skip findViewById.
 */
final class ViewHolder {
	public ImageView image;
	public RelativeLayout container;
	public TextView title;
	final ItemAdapter adapter;

	private ViewHolder(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte argument is ignored; this only forwards to the private constructor.
	 */
	ViewHolder(ItemAdapter adapter, byte b) {
		this(adapter);
	}
}
