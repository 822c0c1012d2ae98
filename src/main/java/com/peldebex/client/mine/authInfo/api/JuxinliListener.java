/*
 * Receives the raw reply text of each POST made through JuxinliApi; the text is empty when the
 * request failed.
 */
package com.peldebex.client.mine.authInfo.api;

public interface JuxinliListener
{
  void onResult(String reply);
}
