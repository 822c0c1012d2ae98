/*
 * Turns category JSON into a CategoryResponse: errorCode and message first, then brand lists read
 * by the same loop from the keys phone, laptop, camera and chuandai. An absent key leaves that
 * field null, while an empty array gives an empty list. For example,
 * {"phone":[{"brand":"A","hot":1}]} gives phone one Brand with hot 1, errorCode 0 and the other
 * three lists null. parse only delegates to the static method.
 */
package com.peldebex.client.category.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.category.model.Brand;
import com.peldebex.client.category.model.CategoryResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.framwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public final class CategoryParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String json)
	{
		return parseCategory(json);
	}
	
	/**
	 * Static, so it can be called without a parser instance. Null input leaves every field at
	 * its default.
	 */
	public static CategoryResponse parseCategory(String json) 
	{
		CategoryResponse categoryResponse = new CategoryResponse();
		JSONObject jsonObject = JSONObject.parseObject(json);
		if (jsonObject != null) 
		{
			// getIntValue gives 0 when the key is missing.
			categoryResponse.errorCode = jsonObject.getIntValue("errorCode");
			categoryResponse.message = jsonObject.getString("message");
			
			JSONArray jsonArray = jsonObject.getJSONArray("phone");
			// Stays null until an array is found, so an absent key is told apart from an empty
			// array.
			List brands = null;
			if (jsonArray != null) 
			{
				brands = new ArrayList<Brand>();
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) 
				{
					Brand brand = new Brand();
					// Each element must be an object. A missing brand key gives null, and a
					// missing hot key gives 0, which is not highlighted.
					brand.brand = jsonArray.getJSONObject(i).getString("brand");
					brand.hot = jsonArray.getJSONObject(i).getIntValue("hot");
					brands.add(brand);
				}
			}
			categoryResponse.phone = brands;
			
			jsonArray = jsonObject.getJSONArray("laptop");
			// Reset before each key so an absent key does not pick up the previous category's
			// list.
			brands = null;
			if (jsonArray != null) 
			{
				brands = new ArrayList<Brand>();
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) 
				{
					Brand brand = new Brand();
					brand.brand = jsonArray.getJSONObject(i).getString("brand");
					brand.hot = jsonArray.getJSONObject(i).getIntValue("hot");
					brands.add(brand);
				}
			}
			categoryResponse.laptop = brands;
			
			jsonArray = jsonObject.getJSONArray("camera");
			brands = null;
			if (jsonArray != null) 
			{
				brands = new ArrayList<Brand>();
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) 
				{
					Brand brand = new Brand();
					brand.brand = jsonArray.getJSONObject(i).getString("brand");
					brand.hot = jsonArray.getJSONObject(i).getIntValue("hot");
					brands.add(brand);
				}
			}
			categoryResponse.camera = brands;
			
			jsonArray = jsonObject.getJSONArray("chuandai");
			brands = null;
			if (jsonArray != null) 
			{
				brands = new ArrayList<Brand>();
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) 
				{
					Brand brand = new Brand();
					brand.brand = jsonArray.getJSONObject(i).getString("brand");
					brand.hot = jsonArray.getJSONObject(i).getIntValue("hot");
					brands.add(brand);
				}
			}
			categoryResponse.chuandai = brands;
		}
		return categoryResponse;
	}
}
