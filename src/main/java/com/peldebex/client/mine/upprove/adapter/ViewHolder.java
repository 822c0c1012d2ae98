/*
 * Caches one row's image, title, hint and button views in the row's tag, so recycled rows skip the
 * view lookups.
 */
package com.peldebex.client.mine.upprove.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

final class ViewHolder
{
  public NetworkImageView image;
  public TextView title;
  public TextView hint;
  public Button button;
  final ImageAdapter adapter;

  ViewHolder(ImageAdapter adapter)
  {
    this.adapter = adapter;
  }
}
