package com.peldebex.client.weight;

/**
 * Entries of MenuPopup: the "给你花" entry and the "我的" entry.
 */
public interface BillPageCallback {
    void showReceivedOrderTab();

    void showMyOrderTab();
}
