/*
 * Carries the parsed BillDetail along with the errorCode and message that the bill parsers set.
 */
package com.peldebex.client.mine.bill.bean;

import com.peldebex.client.framwork.response.BaseResponse;

public final class BillResponse extends BaseResponse {

    public BillDetail data;

    public String toString() {
        return "Bill [data=" + data + "]";
    }

}
