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
	public final BaseResponse parse(String response)
	{
		return parseCategory(response);
	}
	
	/**
	 * Static, so it can be called without a parser instance. A null response leaves every field at
	 * its default.
	 */
	public static CategoryResponse parseCategory(String response) 
	{
		CategoryResponse crp = new CategoryResponse();
		JSONObject jsonObject = JSONObject.parseObject(response);
		if (jsonObject != null) 
		{
			// getIntValue yields 0 when the key is missing, so an absent errorCode reads as 0.
			int errorCode = jsonObject.getIntValue("errorCode");
			crp.errorCode = errorCode;
			String message = jsonObject.getString("message");
			crp.message = message;
			
			// Every section follows the same rule. A missing key leaves the field null, while an
			// empty array gives an empty list, so callers must tell the two apart.
			JSONArray jsonArray = jsonObject.getJSONArray("phone");
			List datas = null;
			if (jsonArray != null) 
			{
				datas = new ArrayList<Brand>();
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) 
				{
					Brand category = new Brand();
					category.brand = jsonArray.getJSONObject(i).getString("brand");
					// A missing hot reads as 0, so the brand is not highlighted.
					category.hot = jsonArray.getJSONObject(i).getIntValue("hot");
					datas.add(category);
				}
			}
			crp.phone = datas;
			
			jsonArray = jsonObject.getJSONArray("laptop");
			datas = null;
			if (jsonArray != null) 
			{
				datas = new ArrayList<Brand>();
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) 
				{
					Brand category = new Brand();
					category.brand = jsonArray.getJSONObject(i).getString("brand");
					category.hot = jsonArray.getJSONObject(i).getIntValue("hot");
					datas.add(category);
				}
			}
			crp.laptop = datas;
			
			jsonArray = jsonObject.getJSONArray("camera");
			datas = null;
			if (jsonArray != null) 
			{
				datas = new ArrayList<Brand>();
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) 
				{
					Brand category = new Brand();
					category.brand = jsonArray.getJSONObject(i).getString("brand");
					category.hot = jsonArray.getJSONObject(i).getIntValue("hot");
					datas.add(category);
				}
			}
			crp.camera = datas;
			
			jsonArray = jsonObject.getJSONArray("chuandai");
			datas = null;
			if (jsonArray != null) 
			{
				datas = new ArrayList<Brand>();
				int size = jsonArray.size();
				for (int i = 0; i < size; i++) 
				{
					Brand category = new Brand();
					category.brand = jsonArray.getJSONObject(i).getString("brand");
					category.hot = jsonArray.getJSONObject(i).getIntValue("hot");
					datas.add(category);
				}
			}
			crp.chuandai = datas;
		}
		return crp;
	}
}
