/*
 * Wraps an Attestation in the shared BaseResponse; data stays null when the body did not parse to
 * an object.
 */
package com.peldebex.client.mine.authInfo.model;

import com.peldebex.client.framwork.response.BaseResponse;

public final class AttestationResponse
  extends BaseResponse
{
  public Attestation data;
  
  @Override
  public final String toString()
  {
    return "AttestationResponse [data=" + this.data + "]";
  }
}
