package com.peldebex.client.weight;

/**
 * Entries of MoreMenuPopup: 收藏, 分享 and 复制链接.
 */
public interface ClickEventListener {
    void addToFavorites();

    void shareGoods();

    void copyLink();
}
