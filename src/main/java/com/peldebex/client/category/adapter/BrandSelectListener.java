package com.peldebex.client.category.adapter;

/**
 * 品牌被选中时的回调
 */
public interface BrandSelectListener {
    /**
     * categoryKey is the adapter's category key and brand the chosen brand name.
     */
    void onSelect(String categoryKey,String brand);
}
