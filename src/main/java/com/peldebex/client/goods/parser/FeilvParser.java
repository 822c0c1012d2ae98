/*
 * Parses a rate response into an InstallmentRateResponse. Its jtfl holds feilv_month, feilv_value
 * and, only when that key is present, suiyihuan_feilv, while errorCode and message stay on the
 * response itself.
 */
package com.peldebex.client.goods.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.goods.model.InstallmentRate;
import com.peldebex.client.goods.model.InstallmentRateResponse;

public final class FeilvParser extends ResponseParser {

	@Override
	public final BaseResponse parse(String responseString) {
		InstallmentRateResponse installmentRateResponse = new InstallmentRateResponse();
		JSONObject object = JSONObject.parseObject(responseString);
		// If parsing gives no object, the response comes back with jtfl unset. Absent keys read as
		// 0 or null.
		if (object != null) {
			installmentRateResponse.errorCode = object.getIntValue("errorCode");
			installmentRateResponse.message = object.getString("message");
			InstallmentRate rate = new InstallmentRate();
			rate.feilv_month = object.getString("feilv_month");
			rate.feilv_value = object.getString("feilv_value");
			if(object.containsKey("suiyihuan_feilv")){
				rate.suiyihuan_feilv = object.getString("suiyihuan_feilv");
			}
			installmentRateResponse.jtfl = rate;
		}
		return installmentRateResponse;
	}

}
