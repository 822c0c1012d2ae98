/*
 * Receives the text of the row the user tapped, delivered by ItemClickListener.
 */
package com.peldebex.client.loan.items;

public interface ItemSelectCallback {
	public void onItemSelected(String value);
}
