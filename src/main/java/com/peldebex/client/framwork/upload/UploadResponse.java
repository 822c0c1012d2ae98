/*
 * Upload reply model that adds an id to the shared response fields; UploadResponseParser fills
 * only errorCode and message.
 */
package com.peldebex.client.framwork.upload;

import com.peldebex.client.framwork.response.BaseResponse;

/**
 * 上传图片返回数据
 */

public final class UploadResponse extends BaseResponse {
	private static final long serialVersionUID = 1747569043717239435L;
	public int id;

	@Override
	public String toString() {
		return "UpLoadingImageResponse [id=" + id + "]";
	}
}
