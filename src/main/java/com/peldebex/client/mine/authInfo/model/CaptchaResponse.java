/*
 * Wraps a Captcha in the shared BaseResponse; data stays null when the body did not parse to an
 * object.
 */
package com.peldebex.client.mine.authInfo.model;

import com.peldebex.client.framwork.response.BaseResponse;

public final class CaptchaResponse
  extends BaseResponse
{
  public Captcha data;
  
  @Override
  public final String toString()
  {
    return "CaptchaResponse [data=" + this.data + "]";
  }
}
