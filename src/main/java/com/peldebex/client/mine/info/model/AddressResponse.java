/*
 * Pairs the errorCode and message inherited from BaseResponse with one AddressInfo that
 * AddressResponseParser builds.
 */
package com.peldebex.client.mine.info.model;

import com.peldebex.client.framwork.response.BaseResponse;

/**
 * 宿舍联系人Response
 * 
 */
public final class AddressResponse extends BaseResponse {

	public AddressInfo address;

	@Override
	public final String toString() {
		return "Address [address=" + address + "]";
	}

}
