/*
 * Caches a text row's label so reused rows skip findViewById.
 */
package com.peldebex.client.category.adapter;

import android.widget.TextView;

final class TextHolder {
	
	TextView label;
	final TextAdapter owner;
	
	TextHolder(TextAdapter adapter) {
		this.owner = adapter;
	}

}
