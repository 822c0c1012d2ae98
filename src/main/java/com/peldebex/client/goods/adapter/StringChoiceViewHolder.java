/*
 * Keeps a row's checkbox in the view tag so recycled rows skip findViewById.
 */
package com.peldebex.client.goods.adapter;

import android.widget.CheckBox;

final class StringChoiceViewHolder
{

	public CheckBox	checkBox;
}
