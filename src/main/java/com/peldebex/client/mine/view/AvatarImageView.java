package com.peldebex.client.mine.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * The avatar of the 我的 tab. It shows either the picture at a server address (setImageUrl) or a
 * local picture just chosen by the user (setLocalImage).
 */
public class AvatarImageView extends NetworkImageView {
	/**
	 * While a local picture is shown the layout pass must not load the (empty) address, which
	 * would replace the picture with the default image.
	 */
	private boolean localImage = false;

	public AvatarImageView(Context context) {
		super(context);
	}

	public AvatarImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Forgets the local picture and the last address, so the next setImageUrl loads again.
	 */
	public final void resetView() {
		this.localImage = false;
		setImageUrl(null, null);
	}

	public final void clearImage() {
		setImageBitmap(null);
	}

	public final void setLocalImage(Bitmap bitmap) {
		resetView();
		this.localImage = true;
		setImageBitmap(bitmap);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (!this.localImage) {
			super.onLayout(changed, left, top, right, bottom);
		}
	}
}
