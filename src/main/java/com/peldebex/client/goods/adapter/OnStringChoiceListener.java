/*
 * Callback from StringChoiceAdapter that receives only the selected row's text.
 */
package com.peldebex.client.goods.adapter;

public interface OnStringChoiceListener
{
	void onSelected(final String value);
}
