/*
 * Feeds the home page's recommended goods into a list view, one inflated row per item. Callers
 * hand in a list through setGoods, and getView binds each Goods entry's image, name, price,
 * payment, month count and down payment to that row's views. The looked-up views are cached in a
 * ViewHolder stored as the row's tag, so recycled rows skip the findViewById calls.
 */
package com.peldebex.client.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.goods.model.Goods;

import java.util.List;

/**
 * 推荐商品列表 Adapter
 * 
 * @ClassName: GoodsAdapter
 * 
 */
public final class GoodsAdapter extends BaseAdapter {
    private Context context;
    private List goods;
    /**
     * Reassigned on every getView call; it only carries the current row's holder within that call.
     */
    private ViewHolder holder;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    public final void setGoods(List goods) {
        this.goods = goods;
    }

    @Override
    public final int getCount() {
        // With no list set, ten rows are reported; getView inflates them but binds nothing, so
        // they show only the layout's own content.
        return this.goods == null ? 10 : this.goods.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.goods.get(i);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh row, so it is inflated, its views are looked up once
        // and kept in the tag; otherwise the recycled row's holder is reused.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(this.context, R.layout.item_home_goods, null);
            holder.image = ((NetworkImageView) convertView.findViewById(R.id.item_home_goods_image));
            holder.title = ((TextView) convertView.findViewById(R.id.item_home_goods_title));
            holder.price = ((TextView) convertView.findViewById(R.id.home_price_text));
            holder.payment = ((TextView) convertView.findViewById(R.id.item_home_goods_payment));

            holder.month = ((TextView) convertView.findViewById(R.id.item_home_goods_month));
            holder.downPaymentBadge = ((TextView) convertView.findViewById(R.id.item_home_goods_down_payment_badge));

            holder.downPaymentAmount = ((TextView) convertView.findViewById(R.id.item_home_goods_down_payment_amount));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (this.goods != null && this.goods.get(position) != null) {
            Goods good = (Goods) this.goods.get(position);

            holder.image.setDefaultImageResId(R.drawable.default_goods_image);
            holder.image.setErrorImageResId(R.drawable.default_goods_image);
            // The default image shows while loading and also on failure; the shared image loader
            // does the loading and caching.
            holder.image.setImageUrl(good.tupian0, CacheManager.getInstance().getImageLoader());

            holder.title.setText(good.goods_name+"");
            holder.price.setText(good.shop_price+"");
            holder.payment.setText(good.payment+"");
            // The month count is a float rounded to the nearest whole number, so 12.0 shows as "
            // x12".
            holder.month.setText(" x"+ Math.round(good.month));

            // Rows are recycled, so each branch resets what the other sets. A zero down payment
            // swaps the badge to the full-payment icon, clears its text and hides the amount. Any
            // other value shows the red badge and the rounded amount, so 1999.5 becomes " ￥2000".
            if (good.shoufu == 0.0f) {
                holder.downPaymentBadge.setText("");
                holder.downPaymentBadge.setBackgroundResource(R.drawable.icon_home_allpay);
                holder.downPaymentAmount.setVisibility(View.GONE);
            } else {
                holder.downPaymentBadge.setBackgroundResource(R.drawable.tags_red_round_rectangle);
                holder.downPaymentBadge.setText(" 首付 ");
                holder.downPaymentBadge.setTextColor(Color.WHITE);
                holder.downPaymentAmount.setVisibility(View.VISIBLE);
                holder.downPaymentAmount.setText(" ￥"+Math.round(good.shoufu));
            }

        }
        return convertView;
    }

    private final class ViewHolder {
        public TextView downPaymentBadge;
        public NetworkImageView image;
        public TextView price;
        public TextView title;
        public TextView payment;
        public TextView month;
        public TextView downPaymentAmount;
    }

}
