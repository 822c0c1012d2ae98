/*
 * Plain holder for one list row: the icon bitmap and text shown by ItemAdapter.
 */
package com.peldebex.client.loan.items;

import android.graphics.Bitmap;

public final class ItemData {
	public Bitmap bitmap;

	public String text;
	public String key;
}
