/*
 * Callback from ListChoiceAdapter that receives the selected row's text and position.
 */
package com.peldebex.client.goods.adapter;

public interface OnListChoiceListener
{
	void onSelected(final String name, final int position);
}
