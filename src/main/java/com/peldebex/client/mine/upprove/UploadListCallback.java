/*
 * Reads the reply that names the required upload types and fills the activity's parallel lists,
 * which drive the adapter's rows.
 */
package com.peldebex.client.mine.upprove;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.upprove.response.CertificateResponse;

final class UploadListCallback implements ResultCallback {
	final UploadImageActivity activity;

	UploadListCallback(UploadImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result, String content) {
		CertificateResponse response = ((CertificateResponse) result);
		// Progress closes first, even for a null reply, which is otherwise ignored.
		activity.dismissProgress();
		if (response != null)
			if (response.zt == 1) {
				if (StringUtils.isNotBlank(response.data)) {
					// Each type adds one entry to uploadTypes, missingTypes and imageUrls, which
					// keeps the three lists index-aligned; data A,B gives two labels and two empty
					// URLs.
					String[] types = response.data.split(",");
					for (String type : types) {
						activity.uploadTypes.add(type);
						activity.missingTypes.add(type);
						activity.imageUrls.add("");
					}
				}
				// data2 holds one flag per type; "1" marks a required one
				if (StringUtils.isNotBlank(response.data2))
					for (String flag : response.data2.split(","))
						activity.typeFlags.add(flag);
				// The lists are appended to, not replaced, and the adapter keeps these same list
				// references.
				activity.imageAdapter.setLabels(activity.uploadTypes);
				activity.imageAdapter.setFlags(activity.typeFlags);
				activity.imageAdapter.setUrls(activity.imageUrls);
				activity.imageAdapter.notifyDataSetChanged();
			} else {
				activity.showToast(response.message);
			}
	}
}
