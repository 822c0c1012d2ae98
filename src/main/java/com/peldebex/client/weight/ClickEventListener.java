package com.peldebex.client.weight;

/**
 * Entries of AddressPopup: 收藏, 分享 and 复制链接.
 */
public interface ClickEventListener {
    void collectGoods();

    void shareGoods();

    void copyLink();
}
