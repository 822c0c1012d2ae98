/*
 * Parses the reply that carries a collection token into a UserTokenResponse, through the static
 * parseUserToken that parse delegates to. success is read at the top level and kept as a string.
 */
package com.peldebex.client.mine.authInfo.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.authInfo.model.UserTokenBean;
import com.peldebex.client.mine.authInfo.model.UserTokenResponse;

public final class UserTokenParser
  extends ResponseParser
{
  public static UserTokenResponse parseUserToken(String responseBody)
  {
    UserTokenResponse response = new UserTokenResponse();
    JSONObject json = JSONObject.parseObject(responseBody);
    if (json != null)
    {
      UserTokenBean dataBean = new UserTokenBean();
      dataBean.success = json.getString("success");
      // When data is present it is expected to hold token and a datasource object. website, name
      // and category are all read from that datasource.
      if (json.containsKey("data"))
      {
        dataBean.token = json.getJSONObject("data").getString("token");
        dataBean.website = json.getJSONObject("data").getJSONObject("datasource").getString("website");
        dataBean.name = json.getJSONObject("data").getJSONObject("datasource").getString("name");
        dataBean.category = json.getJSONObject("data").getJSONObject("datasource").getString("category");
      }
      response.data = dataBean;
    }
    return response;
  }
  
  @Override
  public final BaseResponse parse(String responseBody)
  {
    return parseUserToken(responseBody);
  }
}
