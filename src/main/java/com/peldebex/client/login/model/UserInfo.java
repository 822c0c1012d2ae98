package com.peldebex.client.login.model;

import java.io.Serializable;

/**
 * The logged-in user as the login reply describes it.
 */
public final class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String user_id;

}
