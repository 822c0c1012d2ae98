/*
 * Holds success as a string, the token from data, and website, name and category from
 * data.datasource. All fields except success stay null when data is absent.
 */
package com.peldebex.client.mine.authInfo.model;

import java.io.Serializable;

public final class UserTokenBean implements Serializable
{
  private static final long serialVersionUID = -1121224424441L;
  public String category;
  public String name;
  public String success;
  public String token;
  public String website;
  
  @Override
  public final String toString()
  {
    return "UserTokenBean [success=" + this.success + ", token=" + this.token + ", website=" + this.website + ", name=" + this.name + ", category=" + this.category + "]";
  }
}
