/*
 * Each touch passes through onTouchEvent before the normal scroll handling. A down event records
 * the header's bounds. Move events at the top or bottom of the scroll range shift the content and
 * header by fractions of each step and save the content's resting rectangle. The up event animates
 * both back to that rectangle and resets the drag state. setHeaderImage must be called before the
 * first touch, since every down event reads the header's bounds.
 */
package com.peldebex.client.mine.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * ScrollView that stretches its content and a header image when dragged at the
 * top or bottom edge, and springs them back on release.
 */
public class CustomScrollView extends ScrollView {
	private ImageView headerImage;
	private int headerOriginTop;
	private int headerOriginBottom;
	private int headerTop;
	private int headerBottom;
	private float touchStartY;
	private View contentView;
	private Rect contentRect = new Rect();
	private boolean dragging = false;
	private boolean atEdge = false;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setHeaderImage(ImageView imageView) {
		this.headerImage = imageView;
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0)
			this.contentView = getChildAt(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a child view, every event goes straight to the normal scroll handling.
		if (this.contentView != null)
			switch (event.getAction()) {
				// Records the header's resting position.
				case MotionEvent.ACTION_DOWN:
					this.headerOriginTop = this.headerImage.getTop();
					this.headerOriginBottom = this.headerImage.getBottom();

					headerTop = headerImage.getTop();
					headerBottom = headerImage.getBottom();
					break;
				// Snaps the content and header back when stretched.
				case MotionEvent.ACTION_UP:
					atEdge = false;

					// A non-empty rectangle means this gesture moved the content.
					boolean stretched = !contentRect.isEmpty();
					if (stretched) {
						TranslateAnimation headerAnimation = new TranslateAnimation(0.0F, 0.0F, headerTop + 200, headerOriginTop + 200);
						headerAnimation.setDuration(200L);
						headerImage.startAnimation(headerAnimation);
						// The views are laid out at rest at once, while the animation draws them
						// sliding back.
						headerImage.layout(headerImage.getLeft(), headerOriginTop, headerImage.getRight(), headerOriginBottom);

						TranslateAnimation contentAnimation = new TranslateAnimation(0.0F, 0.0F, contentView.getTop(),
																																								contentRect.top);
						contentAnimation.setDuration(200L);
						contentView.startAnimation(contentAnimation);
						contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
						// Emptying the rectangle lets the next stretch capture a fresh resting
						// position.
						contentRect.setEmpty();
					}
					// The next gesture starts afresh, whether or not this one stretched.
					this.dragging = false;
					this.touchStartY = 0.0F;
					break;
				// Offsets are measured from the previous move event, not from the down event.
				case MotionEvent.ACTION_MOVE:
					float startY = this.touchStartY;
					float currentY = event.getY();
					int delta = (int) (currentY - startY);
					// the first move event only records the start position
					int offset = 0;
					if (dragging) {
						offset = delta;
					}
					// This break skips updating touchStartY and dragging, so the next move still
					// measures from the last recorded point.
					if ((offset < 0) && (headerTop <= headerOriginTop)) {
						break;
					}
					// Content 1500 pixels tall in a 1000 pixel view gives 500.
					int maxScrollY = contentView.getMeasuredHeight() - getHeight();
					int scrollY = getScrollY();
					// Once set, atEdge stays true until the finger lifts, so the stretch continues
					// even after scrolling leaves the edge.
					if ((scrollY == 0) || (scrollY == maxScrollY)) {
						atEdge = true;
					}

					if (atEdge) {
						if (contentRect.isEmpty()) {
							contentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
										contentView.getBottom());
						}
						// A 30 pixel step moves the content 10 and the header 5; integer division
						// drops steps under 3 and 6 pixels respectively.
						contentView.layout(contentView.getLeft(), contentView.getTop() + offset / 3, contentView.getRight(),
						contentView.getBottom() + offset / 3);
						headerTop += offset / 6;
						headerBottom = (offset / 6 + headerBottom);
						headerImage.layout(headerImage.getLeft(), headerTop, headerImage.getRight(), headerBottom);
					}

					dragging = true;
					touchStartY = currentY;
					break;
			}

		return super.onTouchEvent(event);

	}
}
