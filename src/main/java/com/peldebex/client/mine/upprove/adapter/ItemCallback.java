package com.peldebex.client.mine.upprove.adapter;

/**
 * Row actions from ImageAdapter. Positions index the adapter's label list.
 */
public abstract interface ItemCallback
{
  public abstract void onItemOpen(int position);

  public abstract void onItemDelete(int position);
}
