package com.peldebex.client.weight.wheel;

/**
 * Told by WheelView when its current item changes.
 */
public interface WheelChangeListener {
    void onSelected(int index);
}
