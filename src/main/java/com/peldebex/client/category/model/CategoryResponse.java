/*
 * Holds the brand lists for four categories. CategoryParser leaves a list null when its key is
 * absent from the JSON and empty when the array is empty. toString leaves out chuandai.
 */
package com.peldebex.client.category.model;

import com.peldebex.client.framwork.response.BaseResponse;

import java.util.List;

public final class CategoryResponse extends BaseResponse {
	
	public List phone;
	public List laptop;
	public List camera;
	public List chuandai;
	@Override
	public final String toString() {
		return "CategoryResponse [phone=" + phone + ", laptop=" + laptop
				+ ", camera=" + camera + "]";
	}
	
	
}
