/*
 * Feeds a ListView with saved goods entries. setItems hands in a list of CollectItem objects,
 * getCount sizes the list from it, and getView inflates or reuses one row per position and fills
 * its texts and image from that item. Rows are recycled through a CollectViewHolder kept in each
 * row view's tag, so the view lookups run only when a row is first inflated. Images come through
 * the shared image loader from CacheManager.
 */
package com.peldebex.client.mine.collect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.collect.model.CollectItem;

import java.util.List;

public final class CollectAdapter extends BaseAdapter {
    private Context context;
    /**
     * Points only at the holder of the row bound by the latest getView call; each row keeps its
     * own holder in its tag.
     */
    private CollectViewHolder holder;
    private List items;

    public CollectAdapter(Context context) {
        this.context = context;
    }

    /**
     * StringUtils.isBlank decides; a blank value is replaced by a fixed placeholder text, so no
     * field is left empty.
     */
    private static void setTextOrDefault(TextView textView, String value) {
        if (StringUtils.isBlank(value))
            textView.setText("未填写");
        else
            textView.setText(value);
    }

    /**
     * The list is kept by reference and no change notice is sent here, so callers call
     * notifyDataSetChanged for the list to redraw.
     */
    public final void setItems(List items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        // setItems has to run before the ListView asks for the count.
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so one is inflated and its child
        // views are looked up once into a fresh holder.
        if (convertView == null) {
            this.holder = new CollectViewHolder(this);
            convertView = View.inflate(this.context, R.layout.item_collect,
                    null);
            this.holder.goodsName = (TextView) convertView
                    .findViewById(R.id.item_collect_goods_name);
            this.holder.description = (TextView) convertView
                    .findViewById(R.id.item_collect_goods_desc);
            this.holder.monthlyPayment = (TextView) convertView
                    .findViewById(R.id.item_collect_monthly_payment);
            this.holder.monthText = (TextView) convertView
                    .findViewById(R.id.item_collect_months);
            this.holder.shopPrice = (TextView) convertView
                    .findViewById(R.id.item_collect_goods_price);
            this.holder.image = (NetworkImageView) convertView
                    .findViewById(R.id.item_collect_goods_image);
            convertView.setTag(this.holder);
        } else {
            this.holder = (CollectViewHolder) convertView.getTag();
        }
        if (this.items.get(position) != null) {
            CollectItem item = (CollectItem) this.items.get(position);
            setTextOrDefault(this.holder.goodsName, item.goods_name);
            setTextOrDefault(this.holder.description, item.jianjie);
            // The currency sign is added only to a non-blank value; otherwise the placeholder
            // itself is passed in and shown as is.
            setTextOrDefault(this.holder.monthlyPayment,
                    StringUtils.isBlank(item.payment) ? "未填写" : "￥"
                            + item.payment);
            // For example month 11.6 rounds to 12 and shows x12; this text is never blank, so the
            // placeholder never appears here.
            setTextOrDefault(this.holder.monthText, "x"
                    + Math.round(item.month));
            setTextOrDefault(this.holder.shopPrice,
                    StringUtils.isBlank(item.shop_price) ? "未填写" : "￥"
                            + item.shop_price);
            // The same drawable shows while the image loads and when loading fails.
            this.holder.image.setDefaultImageResId(R.drawable.icon_product_zhanwei);
            this.holder.image.setErrorImageResId(R.drawable.icon_product_zhanwei);
            this.holder.image.setImageUrl(item.tupian0, CacheManager.getInstance()
                    .getImageLoader());
        }
        return convertView;
    }

}
