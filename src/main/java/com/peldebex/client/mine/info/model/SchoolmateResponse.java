/*
 * Wraps one StudentInfo with the inherited errorCode and message; SchoolmateResponseParser assigns
 * data only after the JSON parses to an object.
 */
package com.peldebex.client.mine.info.model;

import com.peldebex.client.framwork.response.BaseResponse;

/**
 * 生活联系人Response
 * 
 */
public final class SchoolmateResponse extends BaseResponse {

    public StudentInfo data;

    @Override
    public final String toString() {
        return "UserSchoolmateResponse [data=" + data + "]";
    }

}
