package com.peldebex.client.login.model;

import com.peldebex.client.framwork.response.BaseResponse;

/**
 * Login reply: errorCode, message and the user in info.
 */
public final class UserResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public UserInfo info;

}
