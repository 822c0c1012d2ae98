/*
 * Holds the single juxinli_zt string that JuxinliParser reads from the top level of the reply.
 */
package com.peldebex.client.mine.authInfo.model;

import java.io.Serializable;

public final class Juxinli
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String juxinli_zt;
  
  @Override
  public final String toString()
  {
    return "Juxinli [juxinli_zt=" + this.juxinli_zt + "]";
  }
}
