/*
 * Moves the wheel's highlight through indices 0 to 7, one step every 1.5 s, and calls
 * postInvalidate each step so the redraw runs on the UI thread. running is checked only between
 * full passes, so clearing it can take up to eight steps (12 s) to end the loop.
 */
package com.peldebex.client.loan.wheel;

final class RotateThread extends Thread {
	final SpinWheelView wheel;

	RotateThread(SpinWheelView wheel) {
		this.wheel = wheel;
	}

	public final void run() {
		while (wheel.running) {
			for (int index = 0; index < 8; index++) {
				wheel.selectedIndex = index;
				if (index == 8) {
					index = 0;
				}
				wheel.postInvalidate();
				try {
					// An interrupt is caught and printed, and the loop goes on, so only the
					// running flag stops this thread.
					Thread.sleep(1500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
