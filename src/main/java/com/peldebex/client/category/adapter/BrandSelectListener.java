package com.peldebex.client.category.adapter;

/**
 * 品牌被选中时的回调
 */
public interface BrandSelectListener {
    /**
     * p_key is the adapter's category key and b_key the chosen brand name.
     */
    void onSelect(String p_key,String b_key);
}
