// Stand-in for ShareSDK's one-key share UI (cn.sharesdk.onekeyshare.OnekeyShare): the real SDK
// cannot be had here. It keeps the values it is given; show() records this share in lastShown
// (for tests) and prints it instead of opening a share panel.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public final class OnekeyShare {

	/** The share most recently shown. */
	public static OnekeyShare lastShown;

	public boolean ssoDisabled;
	public boolean silent;
	public boolean dialogMode;
	public int notificationIcon;
	public String notificationTitle;
	public String imageUrl;
	public String title;
	public String titleUrl;
	public String text;
	public String url;
	public String comment;
	public String site;
	public String siteUrl;

	public void disableSSOWhenAuthorize() {
		ssoDisabled = true;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setDialogMode() {
		dialogMode = true;
	}

	public void setNotification(int icon, String title) {
		notificationIcon = icon;
		notificationTitle = title;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void show(Context context) {
		lastShown = this;
		System.out.println("OnekeyShare: " + toString());
	}

	@Override
	public String toString() {
		return "title=" + title + ", titleUrl=" + titleUrl + ", text=" + text + ", url=" + url + ", imageUrl="
				+ imageUrl + ", comment=" + comment + ", site=" + site + ", siteUrl=" + siteUrl;
	}

}
