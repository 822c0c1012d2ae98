/*
 * Wraps one PersonInfo with the inherited errorCode and message; data stays null when the JSON
 * does not parse to an object.
 */
package com.peldebex.client.mine.info.model;

import com.peldebex.client.framwork.response.BaseResponse;

/**
 * 个人基本信息Response
 * 
 */
public final class PersonResponse extends BaseResponse {

    public PersonInfo data;

    @Override
    public final String toString() {
        return "UserBaseResponse [data=" + data + "]";
    }

}
