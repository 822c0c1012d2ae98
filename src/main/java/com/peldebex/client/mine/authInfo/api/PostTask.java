/*
 * Runs one HTTP POST off the main thread and hands the reply body to the owner's listener.
 * doInBackground passes the url and body array to post, which sends the body as UTF-8 JSON and
 * shuts its client down in a finally block. onPostExecute then runs on the main thread and
 * forwards the text if a listener is set.
 */
package com.peldebex.client.mine.authInfo.api;

import android.os.AsyncTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

final class PostTask
  extends AsyncTask
{
  /**
   * The listener is read from the owner in onPostExecute, not at construction, so the one set at
   * completion time is used.
   */
  final JuxinliApi owner;
  
  PostTask(JuxinliApi api)
  {
    owner = api;
  }
  
  // Returns the response body, or an empty string on any failure
  private static String post(String... params)
  {
    String result = "";
    HttpClient httpClient = new DefaultHttpClient();
    // 120000 ms is two minutes, applied both to connecting and to waiting on socket reads.
    HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 120000);
    HttpConnectionParams.setSoTimeout(httpClient.getParams(), 120000);
    
    try
    {
      HttpPost httpPost = new HttpPost(params[0]);
      HttpEntity entity = new StringEntity(params[1], "UTF-8");
      httpPost.setEntity(entity);
      httpPost.setHeader("Content-Type", "application/json");
      HttpResponse response = httpClient.execute(httpPost);
      entity = response.getEntity();
      result = EntityUtils.toString(entity);
      return result;
    }
    catch (Exception e)
    {
      // Any failure, such as a bad URL or a timeout, returns the empty string, so the listener is
      // still called.
      return result;
    }
    finally
    {
      httpClient.getConnectionManager().shutdown();
    }
  }
  
  @Override
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    super.onPostExecute(result);
    if (owner.listener != null) {
      // The cast holds because doInBackground returns only the String from post.
      owner.listener.onResult((String)result);
    }
  }
  
  @Override
  protected final Object doInBackground(Object... params)
  {
    return post((String[])params);
  }
}
