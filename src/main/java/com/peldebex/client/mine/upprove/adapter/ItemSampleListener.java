package com.peldebex.client.mine.upprove.adapter;

import android.view.View;

/**
 * Forwards a click on a row's hint view to the callback as a request for the sample picture.
 */
final class ItemSampleListener implements View.OnClickListener
{
  private final int position;
  final ImageAdapter adapter;

  ItemSampleListener(ImageAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
public final void onClick(View view)
  {
    // Clicks are ignored when the adapter has no callback.
    if (this.adapter.callback != null)
      this.adapter.callback.onSampleClick(this.position);
  }
}
