/*
 * Receives clicks on a row's upload button or hint, by row position.
 */
package com.peldebex.client.mine.upprove.adapter;

public abstract interface ItemCallback
{
  public abstract void onUploadClick(int position);

  public abstract void onSampleClick(int position);
}
