package com.peldebex.client.category.model;

import com.peldebex.client.framwork.response.BaseResponse;

import java.util.List;

/**
 * Both lists hold Goods. items is empty and recommend null when its key is missing from the response.
 */
public final class SearchResponse extends BaseResponse {
	
	public List items;
	public List recommend;
	@Override
	public final String toString() {
		return "SearchResponse [items=" + items + ", recommend=" + recommend
				+ "]";
	}
	
	
}
