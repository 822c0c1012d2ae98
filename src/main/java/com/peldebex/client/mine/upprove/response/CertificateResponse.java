package com.peldebex.client.mine.upprove.response;

import com.peldebex.client.framwork.response.BaseResponse;

/**
 * data and data2 are comma-separated strings read as parallel lists of types and flags.
 */
public final class CertificateResponse extends BaseResponse
{
  /**
   * 1 means success; this reply carries zt instead of errorCode.
   */
  public int zt;
  public String data;
  public String data2;

  @Override
public final String toString()
  {
    return "CertificateResponse [data=" + this.data + ", data2=" + this.data2 + "]";
  }
}
