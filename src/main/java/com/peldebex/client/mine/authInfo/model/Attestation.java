/*
 * Holds the two boolean flags read from an attestation reply; both are false when their keys are
 * absent.
 */
package com.peldebex.client.mine.authInfo.model;

import java.io.Serializable;

public final class Attestation implements Serializable
{
  private static final long serialVersionUID = -1121224424441L;
  public boolean data;
  public boolean success;
  
  @Override
  public final String toString()
  {
    return "Attestation [success=" + this.success + ", data=" + this.data + "]";
  }
}
