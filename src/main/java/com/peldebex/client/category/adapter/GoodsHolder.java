/*
 * Holds a goods row's image and price views; it is stored in the row's tag for reuse.
 */
package com.peldebex.client.category.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

final class GoodsHolder {
	
	NetworkImageView image;
	TextView price;
	
}
