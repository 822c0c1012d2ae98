/*
 * Reads a captcha step reply with fastjson into a CaptchaResponse, through the static parseCaptcha
 * that parse delegates to. success is read from the top level. content, process_code and finish
 * come from the data object, and website and name come from data.next_datasource when that key is
 * present.
 */
package com.peldebex.client.mine.authInfo.parser;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.peldebex.client.framwork.response.BaseResponse;
import com.peldebex.client.framwork.response2.ResponseParser;
import com.peldebex.client.mine.authInfo.model.Captcha;
import com.peldebex.client.mine.authInfo.model.CaptchaResponse;

public final class CaptchaParser
  extends ResponseParser
{
  public static CaptchaResponse parseCaptcha(String responseBody)
  {
    CaptchaResponse response = new CaptchaResponse();
    JSONObject json = JSONObject.parseObject(responseBody);
    if (json != null)
    {
      Captcha dataBean = new Captcha();
      dataBean.success = json.getString("success");
      // Without a data key the bean keeps only success; its other strings stay null and finish
      // stays false.
      if (json.containsKey("data"))
      {
        dataBean.content = json.getJSONObject("data").getString("content");
        dataBean.process_code = json.getJSONObject("data").getString("process_code");
        dataBean.finish = json.getJSONObject("data").getBooleanValue("finish");
        if (json.getJSONObject("data").containsKey("next_datasource"))
        {
          dataBean.website = json.getJSONObject("data").getJSONObject("next_datasource").getString("website");
          dataBean.name = json.getJSONObject("data").getJSONObject("next_datasource").getString("name");
        }
      }
      // String.valueOf lets a null process_code print as null. The log line carries process_code,
      // content and website.
      Log.i("CaptchaParser", new StringBuilder(String.valueOf(dataBean.process_code)).append("   process_code").append(dataBean.content).append("   content     ").append(dataBean.website).append("next_datasource").toString());
      response.data = dataBean;
    }
    return response;
  }
  
  @Override
  public final BaseResponse parse(String responseBody)
  {
    return parseCaptcha(responseBody);
  }
}
