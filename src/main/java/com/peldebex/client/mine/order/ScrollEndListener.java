package com.peldebex.client.mine.order;

import android.view.View;

import com.peldebex.client.weight.ScrollListener;

final class ScrollEndListener implements ScrollListener {

	ScrollEndListener(OrderPactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollEnd() {
		// Content height times scale, minus visible height and scroll offset, is what's left to
		// scroll. For example, 1000*1.5 - (800+700) = 0 means the bottom; with a fractional scale
		// less than one pixel is left there, so anything under 1 counts as the bottom.
		if (activity.webView.getContentHeight() * activity.webView.getScale()
				- (activity.webView.getHeight() + activity.webView.getScrollY()) < 1.0f) {
			// At the bottom, the sign popup appears only for status "待签订合同"; any other status
			// hides the sign bar.
			if (!"待签订合同".equals(activity.orderStatus))
				activity.signLayout.setVisibility(View.GONE);
			else
				this.activity.showSignPopup();
		}
	}

	private final OrderPactActivity activity;
}
