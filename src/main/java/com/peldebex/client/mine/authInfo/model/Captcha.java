/*
 * Holds the fields of a captcha step reply. success, content, process_code and finish come from
 * its data object, and website and name come from data.next_datasource. CaptchaParser leaves
 * next_datasource itself unset.
 */
package com.peldebex.client.mine.authInfo.model;

import java.io.Serializable;

public final class Captcha implements Serializable
{
  private static final long serialVersionUID = -1121224424441L;
  public String content;
  public boolean finish;
  public String name;
  public String next_datasource;
  public String process_code;
  public String success;
  public String website;
  
  @Override
  public final String toString()
  {
    return "Captcha [success=" + this.success + ", content=" + this.content + ", process_code=" + this.process_code + ", next_datasource=" + this.next_datasource + ", website=" + this.website + ", name=" + this.name + ", finish=" + this.finish + "]";
  }
}
