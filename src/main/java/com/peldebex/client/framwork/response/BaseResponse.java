package com.peldebex.client.framwork.response;

import java.io.Serializable;

/**
 * Base of every reply: errorCode (0 means success for most endpoints) and the server's message.
 */
public class BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	public int errorCode;

	public String message;

}
