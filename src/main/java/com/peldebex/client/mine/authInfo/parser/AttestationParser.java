/*
 * Turns an attestation reply body into an AttestationResponse using fastjson. parse delegates to
 * the static parseAttestation, so callers can use either the static method or the ResponseParser
 * type.
 */
package com.peldebex.client.mine.authInfo.parser;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.authInfo.model.Attestation;
import com.peldebex.client.mine.authInfo.model.AttestationResponse;

public final class AttestationParser
  extends ResponseParser
{
  public static AttestationResponse parseAttestation(String responseBody)
  {
    AttestationResponse response = new AttestationResponse();
    JSONObject json = JSONObject.parseObject(responseBody);
    if (json != null)
    {
      Attestation dataBean = new Attestation();
      // getBooleanValue yields false for a missing or null key, so a reply without success reads
      // as false instead of throwing.
      dataBean.success = json.getBooleanValue("success");
      dataBean.data = json.getBooleanValue("data");
      response.data = dataBean;
    }
    return response;
  }
  
  @Override
  public final BaseResponse parse(String responseBody)
  {
    return parseAttestation(responseBody);
  }
}
