/*
 * Collect list response; items holds CollectItem objects, or stays null when the JSON has no items
 * array.
 */
package com.peldebex.client.mine.collect.model;

import com.peldebex.client.framwork.response.BaseResponse;

import java.util.List;

public final class CollectResponse extends BaseResponse {
    public List items;

    @Override
    public final String toString() {
        return "CollectResponse [data=" + this.items + "]";
    }
}
