/*
 * Holds the state of one wheel icon: its bitmap, its angle in degrees, the screen point computed
 * from that angle, the halfway point, and the fixed index used for highlighting.
 */
package com.peldebex.client.loan.wheel;

import android.graphics.Bitmap;

final class WheelItem {

	Bitmap bitmap;
	int angle;
	float x;
	float y;
	float midX;
	float midY;
	int index;
	final SpinWheelView wheel;

	WheelItem(SpinWheelView wheel) {
		this.wheel = wheel;
	}
}
