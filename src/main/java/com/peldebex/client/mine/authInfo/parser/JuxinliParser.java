/*
 * Parses a status reply into a JuxinliResponse. errorCode and message are copied onto the response
 * itself, and juxinli_zt goes into the data bean.
 */
package com.peldebex.client.mine.authInfo.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.authInfo.model.Juxinli;
import com.peldebex.client.mine.authInfo.model.JuxinliResponse;

public final class JuxinliParser
  extends ResponseParser
{
  @Override
  public final BaseResponse parse(String responseBody)
  {
    JuxinliResponse response = new JuxinliResponse();
    JSONObject json = JSONObject.parseObject(responseBody);
    if (json != null)
    {
      // getIntValue gives 0 when errorCode is missing. juxinli_zt is read from the top level, not
      // from a nested data object as in the other parsers.
      response.errorCode = json.getIntValue("errorCode");
      response.message = json.getString("message");
      Juxinli dataBean = new Juxinli();
      dataBean.juxinli_zt = json.getString("juxinli_zt");
      response.data = dataBean;
    }
    return response;
  }
}
