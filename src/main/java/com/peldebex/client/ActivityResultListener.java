package com.peldebex.client;

import android.content.Intent;

/**
 * 将onActivityResult请求分发到子activity中处理
 */
public interface ActivityResultListener {
	/**
	 * 将结果分发到子类
	 */
	public abstract void deliverResult(int requestCode, int resultCode, Intent data);
}
