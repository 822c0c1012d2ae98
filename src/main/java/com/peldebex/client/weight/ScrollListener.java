package com.peldebex.client.weight;

/**
 * Told by MyPactView when its page has been scrolled to the bottom.
 */
public interface ScrollListener {
    void onScrollEnd();
}
