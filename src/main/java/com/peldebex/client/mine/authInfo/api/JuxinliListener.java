package com.peldebex.client.mine.authInfo.api;

/**
 * Called on the main thread with the raw reply body, or an empty string if the request failed.
 */
public abstract interface JuxinliListener
{
  public abstract void onResult(String paramString);
}
