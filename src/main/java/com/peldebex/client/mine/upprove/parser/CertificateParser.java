/*
 * Turns the upload-types reply JSON into a CertificateResponse, copying zt, message and both
 * comma-separated lists.
 */
package com.peldebex.client.mine.upprove.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.upprove.response.CertificateResponse;

public final class CertificateParser extends ResponseParser
{
  @Override
public final BaseResponse parse(String json)
  {
    CertificateResponse response = new CertificateResponse();
    JSONObject object = JSONObject.parseObject(json);
    // When the text parses to no object, or zt is absent, the reply keeps zt 0, which callers
    // treat as failure.
    if (object != null)
    {
      response.zt = object.getIntValue("zt");
      response.message = object.getString("message");
      response.data = object.getString("data");
      response.data2 = object.getString("data2");
    }
    return response;
  }
}
