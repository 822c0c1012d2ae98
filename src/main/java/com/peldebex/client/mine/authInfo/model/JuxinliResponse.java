/*
 * Wraps a Juxinli in BaseResponse, whose errorCode and message JuxinliParser also fills.
 */
package com.peldebex.client.mine.authInfo.model;

import com.peldebex.client.framwork.response.BaseResponse;

public final class JuxinliResponse
  extends BaseResponse
{
  public Juxinli data;
  
  @Override
  public final String toString()
  {
    return "JuxinliResponse [data=" + this.data + "]";
  }
}
