/*
 * Wraps a UserTokenBean in the shared BaseResponse; data stays null when the body did not parse to
 * an object.
 */
package com.peldebex.client.mine.authInfo.model;

import com.peldebex.client.framwork.response.BaseResponse;

public final class UserTokenResponse
  extends BaseResponse
{
  public UserTokenBean data;
  
  @Override
  public final String toString()
  {
    return "UserTokenResponse [data=" + this.data + "]";
  }
}
