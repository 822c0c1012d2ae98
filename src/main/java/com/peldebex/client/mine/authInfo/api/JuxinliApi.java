/*
 * Builds JSON request bodies by joining strings and sends them as asynchronous POSTs to paths
 * under the configured credit URL. Callers get the shared instance from getInstance, register one
 * listener with setListener, then call submitApplication, sendCollectRequest or
 * sendCollectResponse. Each call hands the URL and body to a new PostTask, which delivers the
 * reply text to whatever listener is set when the request finishes. Every string value passes
 * through escape, so quotes, backslashes and line breaks cannot end a JSON string early.
 */
package com.peldebex.client.mine.authInfo.api;

import com.peldebex.client.framwork.config.AppConfig;

public final class JuxinliApi
{
  /**
   * Created lazily by getInstance on its first call and reused by every later call.
   */
  private static JuxinliApi instance = null;
  /**
   * Package-visible so PostTask can read it when a request completes. One listener serves all
   * requests, so a later setListener call also receives replies to requests already in flight.
   */
  JuxinliListener listener;
  
  public static JuxinliApi getInstance()
  {
    if (instance == null) {
      instance = new JuxinliApi();
    }
    return instance;
  }
  
  private void post(String url, String data)
  {
    // A new task is made per call because an AsyncTask can be executed only once. The array order,
    // url then body, is what PostTask.post reads as params[0] and params[1].
    new PostTask(this).execute(new String[] { url, data });
  }
  
  // Escapes a value for use inside a JSON string literal; null gives the text "null"
  private static String escape(String value)
  {
    if (value == null) {
      return "null";
    }
    // Backslashes are replaced first. Doing them after the quote step would double the backslashes
    // just added: a"b must become a\"b, not a\\"b.
    return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
  }
  
  public final void setListener(JuxinliListener listener)
  {
    this.listener = listener;
  }
  
  public final void submitApplication(String websiteName, String websiteName2, String websiteCategory, String name, String idCardNum, String cellPhoneNum, boolean firstSelected, boolean secondSelected, String contactTel, String contactName, String contactType)
  {
    String data = null;
    // The trailing comma belongs to basicInfoData, so each body below puts it directly before the
    // contacts key. A null argument appears as the text null inside quotes, for example
    // "name":"null".
    String basicInfoData = "{\"name\":\"" + escape(name) + "\",\"id_card_num\":\"" + escape(idCardNum) + "\",\"cell_phone_num\":\"" + escape(cellPhoneNum) + "\"},";
    // The two flags choose the selected_website entries. Both true gives two entries, websiteName
    // then websiteName2. Only one true gives that site's single entry. Neither gives an empty
    // array. Every entry uses websiteCategory.
    if (firstSelected) {
      if (secondSelected) {
        data = "{\"selected_website\":[{\"name\":\"" + escape(websiteName) + "\",\"category\":\"" + escape(websiteCategory) + "\"}" + "," + "{\"name\":\"" + escape(websiteName2) + "\",\"category\":\"" + escape(websiteCategory) + "\"}" + "]," + "\"basic_info\":" + basicInfoData + "\"contacts\":" + "[" + "{\"contact_tel\":\"" + escape(contactTel) + "\",\"contact_name\":\"" + escape(contactName) + "\",\"contact_type\":\"" + escape(contactType) + "\"}" + "]" + "}";
      } else data = "{\"selected_website\":[{\"name\":\"" + escape(websiteName) + "\",\"category\":\"" + escape(websiteCategory) + "\"}" + "]," + "\"basic_info\":" + basicInfoData + "\"contacts\":" + "[" + "{\"contact_tel\":\"" + escape(contactTel) + "\",\"contact_name\":\"" + escape(contactName) + "\",\"contact_type\":\"" + escape(contactType) + "\"}" + "]" + "}";
    } else if (secondSelected) data = "{\"selected_website\":[{\"name\":\"" + escape(websiteName2) + "\",\"category\":\"" + escape(websiteCategory) + "\"}" + "]," + "\"basic_info\":" + basicInfoData + "\"contacts\":" + "[" + "{\"contact_tel\":\"" + escape(contactTel) + "\",\"contact_name\":\"" + escape(contactName) + "\",\"contact_type\":\"" + escape(contactType) + "\"}" + "]" + "}";
    else data = "{\"selected_website\":[" + "]," + "\"basic_info\":" + basicInfoData + "\"contacts\":" + "[" + "{\"contact_tel\":\"" + escape(contactTel) + "\",\"contact_name\":\"" + escape(contactName) + "\",\"contact_type\":\"" + escape(contactType) + "\"}" + "]" + "}";
    // creditUrl is joined to the path with no separator, so it needs its own trailing slash.
    String url = AppConfig.getInstance().creditUrl + "applications/your-org-name";
    post(url, data);
  }
  
  public final void sendCollectRequest(String token, String account, String password, String captcha, String type, String website)
  {
    // Builds the same six-field body as sendCollectResponse. The two methods differ only in the
    // path, collect/req versus collect/resp.
    String data = "{\"token\":\"" + escape(token) + "\",\"account\":\"" + escape(account) + "\",\"password\":\"" + escape(password) + "\",\"captcha\":\"" + escape(captcha) + "\",\"type\":\"" + escape(type) + "\",\"website\":\"" + escape(website) + "\"}";
    String url = AppConfig.getInstance().creditUrl + "messages/collect/req";
    post(url, data);
  }
  
  public final void sendCollectResponse(String token, String account, String password, String captcha, String type, String website)
  {
    String data = "{\"token\":\"" + escape(token) + "\",\"account\":\"" + escape(account) + "\",\"password\":\"" + escape(password) + "\",\"captcha\":\"" + escape(captcha) + "\",\"type\":\"" + escape(type) + "\",\"website\":\"" + escape(website) + "\"}";
    String url = AppConfig.getInstance().creditUrl + "messages/collect/resp";
    post(url, data);
  }
}
