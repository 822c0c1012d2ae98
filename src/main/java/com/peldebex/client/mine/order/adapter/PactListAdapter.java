/*
 * Binds OrderDetail entries to contract rows. Each row shows the order number, status, goods name,
 * down payment, monthly payment, price and a network image, then sets the tracking and action
 * buttons by status and showDianziqianyue. Each bind attaches three click listeners: tracking
 * opens logistics, the action button calls the PactActionListener, and the row body opens goods
 * details. Callers set the pacts list before the adapter is used.
 */
package com.peldebex.client.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.order.model.OrderDetail;

import java.text.DecimalFormat;
import java.util.List;

public final class PactListAdapter extends BaseAdapter {

	/**
	 * Raw list of OrderDetail; getCount reads it directly, so setPacts must run before the list
	 * queries the adapter.
	 */
	private List pacts;
	/**
	 * Package-visible because the click listeners start activities from this context.
	 */
	Context context;
	/**
	 * Holder of the row being bound, replaced on each getView call.
	 */
	PactItemHolder holder;
	/**
	 * Read by UploadClickListener at click time, so a listener set after binding still receives
	 * clicks.
	 */
	PactActionListener listener;

	public PactListAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Formats to two decimals: "300" becomes "300.00".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("#0.00");

	/**
	 * Null or blank text is replaced with "未填写".
	 */
	private static void setTextOrDefault(TextView view, String text) {
	    if (!StringUtils.isNotBlank(text)) {
            view.setText("未填写");
        } else {
            view.setText(text);
        }
    }

	public final void setListener(PactActionListener listener) {
		this.listener = listener;
	}


	public final void setPacts(List pacts) {
		this.pacts = pacts;
	}

	@Override
	public final int getCount() {
		return this.pacts.size();
	}

	/**
	 * Returns no item; getView reads pacts itself.
	 */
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
		OrderDetail orderDetail;
		if (convertView == null) {
			this.holder = new PactItemHolder(this);
			convertView = View.inflate(this.context, R.layout.activity_order_pact_item, null);
			this.holder.orderNoText = (TextView) convertView.findViewById(R.id.order_no);
			this.holder.statusText = (TextView) convertView.findViewById(R.id.order_status);
			this.holder.goodsNameText = (TextView) convertView.findViewById(R.id.shop_name);
			this.holder.downPaymentText = (TextView) convertView.findViewById(R.id.shop_downPayment);
			this.holder.monthlyText = (TextView) convertView.findViewById(R.id.shop_monthly);
			this.holder.priceText = (TextView) convertView.findViewById(R.id.shop_price);
			this.holder.secondaryButton = (TextView) convertView.findViewById(R.id.shipping_details);
			this.holder.actionButton = (TextView) convertView.findViewById(R.id.upload_button);
			this.holder.imageView = (NetworkImageView) convertView.findViewById(R.id.shop_image);
			this.holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.order_layout);
			convertView.setTag(this.holder);
		} else {
			this.holder = (PactItemHolder) convertView.getTag();
		}

		// A null entry skips binding and leaves the row's existing contents and listeners in
		// place.
		if ((pacts.get(position)) != null) {
			orderDetail = (OrderDetail) (pacts.get(position));
			setTextOrDefault(this.holder.orderNoText, StringUtils.isBlank(orderDetail.order_sn) ? "未填写" : "订单编号: " + orderDetail.order_sn);
			setTextOrDefault(this.holder.statusText, orderDetail.zt);
			setTextOrDefault(this.holder.goodsNameText, orderDetail.goods_name);
			// A blank down payment or monthly amount shows "￥0"; other values parse as doubles, so
			// "300" becomes "￥300.00", and a non-numeric one throws NumberFormatException.
			setTextOrDefault(this.holder.downPaymentText, StringUtils.isBlank(orderDetail.shoufu) ? "￥0" : "￥" + this.priceFormat.format(Double.parseDouble(orderDetail.shoufu)));
			setTextOrDefault(this.holder.monthlyText, StringUtils.isBlank(orderDetail.meiqihuankuan) ? "￥0" : "￥" + this.priceFormat.format(Double.parseDouble(orderDetail.meiqihuankuan)));
			// The price is not formatted: "1999.5" shows as "￥1999.5", unlike the two-decimal
			// amounts above.
			setTextOrDefault(this.holder.priceText, StringUtils.isBlank(orderDetail.shop_price) ? "￥0" : "￥" + orderDetail.shop_price);
			// The placeholder shows while the image loads and when loading fails; the shared
			// loader from CacheManager fetches tupian0.
			this.holder.imageView.setDefaultImageResId(R.drawable.ic_products_default);
			this.holder.imageView.setErrorImageResId(R.drawable.ic_products_default);
			this.holder.imageView.setImageUrl(orderDetail.tupian0, CacheManager.getInstance().getImageLoader());
			
			// The cancelled status is an exact match and is tested first. The other statuses match
			// by substring, so a longer status containing the phrase still takes its branch.
			// A recycled row may still show the action button of a contract, or the grey tracking
			// button of a cancelled or not approved order.
			this.holder.actionButton.setVisibility(View.GONE);
			this.holder.actionButton.setTextColor(this.context
					.getResources().getColor(R.color.text_color2));
			this.holder.secondaryButton.setTextColor(this.context
					.getResources().getColor(R.color.text_color2));
			this.holder.secondaryButton.setBackgroundResource(0);
			// For example, status "订单已取消" takes this first branch, while "合同审核未通过" fails the exact
			// test and matches the substring test below.
			if ("订单已取消".equals(orderDetail.zt)) {
				this.holder.secondaryButton.setText("订单跟踪");
				this.holder.actionButton.setVisibility(View.GONE);
				this.holder.secondaryButton.setTextColor(this.context
						.getResources().getColor(R.color.text_color2));
				this.holder.secondaryButton
						.setBackgroundResource(R.drawable.btn_my_trace_d);
			} else if (orderDetail.zt != null && orderDetail.zt.contains("审核未通过")){
				this.holder.secondaryButton.setText("订单跟踪");
				// With the flag set, the action button reads "已取消合同" in the reset grey colour.
				if (orderDetail.showDianziqianyue) {
					this.holder.actionButton.setVisibility(View.VISIBLE);
					this.holder.actionButton.setText("已取消合同");
				}
				this.holder.secondaryButton.setTextColor(this.context
						.getResources().getColor(R.color.text_color2));
				this.holder.secondaryButton
						.setBackgroundResource(R.drawable.btn_my_trace_d);
			} else if (orderDetail.zt != null && orderDetail.zt.contains("待签订合同")) {
				// Without showDianziqianyue, the action button is hidden and only the tracking text
				// shows.
				if (orderDetail.showDianziqianyue) {
					this.holder.actionButton.setTextColor(this.context
							.getResources().getColor(R.color.green));
					this.holder.actionButton.setVisibility(View.VISIBLE);
					this.holder.actionButton.setText("签订合同");
				} else {
					this.holder.secondaryButton.setText("订单跟踪");
					this.holder.actionButton.setVisibility(View.GONE);
					this.holder.secondaryButton.setTextColor(this.context
							.getResources().getColor(R.color.text_color2));
				}
			} else {
				// Any other status, such as "审核通过", shows the green "已签订合同" button when the flag
				// is set; without it only the tracking text shows.
				if (orderDetail.showDianziqianyue) {
					this.holder.actionButton.setTextColor(this.context
							.getResources().getColor(R.color.green));
					this.holder.actionButton.setVisibility(View.VISIBLE);
					this.holder.actionButton.setText("已签订合同");
				} else {
					this.holder.secondaryButton.setText("订单跟踪");
					this.holder.actionButton.setVisibility(View.GONE);
					this.holder.secondaryButton.setTextColor(this.context
							.getResources().getColor(R.color.text_color2));
				}
			}
			

			// Listeners are recreated on each bind so they hold this row's OrderDetail, not the
			// one a reused view last showed.
			this.holder.secondaryButton
					.setOnClickListener(new LogisticsClickListener(this,
							orderDetail));
			this.holder.actionButton
					.setOnClickListener(new UploadClickListener(this,
							orderDetail));
			this.holder.itemLayout
					.setOnClickListener(new GoodsDetailClickListener(this,
							orderDetail));
			
		}
		return convertView;
	}
}
