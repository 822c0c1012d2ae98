/*
 * Builds the province list, with each province's cities, from the bundled CityJson.json asset.
 * load reads the whole asset into a string and parses its "province" and "city" arrays with
 * fastjson. It then gives each province every city whose ProID equals its own. Any exception while
 * opening, reading or parsing makes it return null.
 */
package com.peldebex.client.goods.parser;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.CityResponse;
import com.peldebex.client.goods.model.Province;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class CityLoader {
	
	public static CityResponse load(Context context){
		AssetManager am = context.getAssets();
		CityResponse cityResponse = null;
		try {
			InputStream input = am.open("CityJson.json");
			cityResponse = new CityResponse();
			// The bytes are copied into memory one at a time, and toString decodes them with the
			// platform's default charset.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int value = -1;
			while ((value = input.read()) != -1) {
				baos.write(value);
			}
			String responseString = baos.toString();
			baos.close();
			input.close();
			JSONObject jsonObject = JSONObject.parseObject(responseString);
			if(jsonObject != null){
				JSONArray proArray = jsonObject.getJSONArray("province");
				// Without a "province" array, provinces stays unset. Without a "city" array,
				// provinces is set but each province's cities list stays unassigned.
				if(proArray != null){
					List<Province> pros = new ArrayList<Province>();
					for(int i=0; i<proArray.size(); ++i){
						JSONObject proJSON = proArray.getJSONObject(i);
						if(proJSON != null){
							Province pro = new Province();
							pro.ProID = proJSON.getIntValue("ProID");
							pro.ProName = proJSON.getString("ProName");
							pros.add(pro);
						}
					}
					JSONArray cityArray = jsonObject.getJSONArray("city");
					if(cityArray != null){
						List<City> cities = new ArrayList<City>();
						for(int i=0; i<cityArray.size(); ++i){
							JSONObject cityJSON = cityArray.getJSONObject(i);
							if(cityJSON != null){
								City city = new City();
								city.CityID = cityJSON.getIntValue("CityID");
								city.CityName = cityJSON.getString("CityName");
								city.ProID = cityJSON.getIntValue("ProID");
								cities.add(city);
							}
						}
						// This is a nested scan over provinces and cities. A province with ProID 3
						// collects, in file order, every city with ProID 3. A city whose ProID
						// matches no province is left out.
						for(int i=0; i<pros.size(); ++i){
							int proID = pros.get(i).ProID;
							pros.get(i).cities = new ArrayList<City>();
							for(int j=0; j<cities.size(); ++j){
								if(cities.get(j).ProID == proID){
									pros.get(i).cities.add(cities.get(j));
								}
							}
						}
					}
					cityResponse.provinces = pros;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			cityResponse = null;
		} 
		return cityResponse;
	}

}
