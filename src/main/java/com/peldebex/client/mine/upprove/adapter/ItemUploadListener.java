/*
 * Forwards a click on a row's upload button to the adapter's callback with the row's position;
 * with no callback the click does nothing.
 */
package com.peldebex.client.mine.upprove.adapter;

import android.view.View;

final class ItemUploadListener implements View.OnClickListener
{
  private final int position;
  final ImageAdapter adapter;

  ItemUploadListener(ImageAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
public final void onClick(View view)
  {
    if (this.adapter.callback != null)
      this.adapter.callback.onUploadClick(this.position);
  }
}
