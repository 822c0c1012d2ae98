package com.peldebex.client.framwork.upload;

/**
 * 上传图片结果回调
 * 
 */

public interface UploadListener {
	/**
	 * 执行成功时调用
	 */
	void onSuccess();

	/**
	 * 执行失败时调用
	 */
	void onFailure();

}
