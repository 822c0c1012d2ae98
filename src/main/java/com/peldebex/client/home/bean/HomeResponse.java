/*
 * Adds the parsed home page data to the base response's error code and message.
 */
package com.peldebex.client.home.bean;

import com.peldebex.client.framwork.response.BaseResponse;

/**
 * 首页 Response
 * 
 * @ClassName: HomeResponse
 * 
 */
public final class HomeResponse extends BaseResponse {
    
    /**
     * Stays null when the text parses to no JSON object.
     */
    public HomeBean homeBean;

    @Override
    public String toString() {
        return "HomeResponse [homeBean=" + homeBean + "]";
    }
}
