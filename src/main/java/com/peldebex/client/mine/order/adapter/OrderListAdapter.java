/*
 * Binds OrderSummary entries to order list rows. A caller sets the orders list and, optionally, an
 * OrderActionListener. getView fills in the order number, status, usage, amounts and period, then
 * shows or hides the action button by status and showDianziqianyue. It wires the button to
 * OrderActionClickListener, which calls the listener back.
 */
package com.peldebex.client.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.order.model.OrderSummary;

import java.text.DecimalFormat;
import java.util.List;

public final class OrderListAdapter extends BaseAdapter {

	/**
	 * Raw list of OrderSummary; it must be set through setOrders before the list asks for a count,
	 * since getCount reads its size directly.
	 */
	private List orders;
	private Context context;
	/**
	 * Holder of the row currently being bound, reassigned on every getView call.
	 */
	private OrderItemHolder holder;
	OrderActionListener listener;

	public OrderListAdapter(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * Blank or null text shows "未填写" in place of the value.
	 */
	private static void setTextOrDefault(TextView view, String text) {
	    if (!StringUtils.isNotBlank(text)) {
            view.setText("未填写");
        } else {
            view.setText(text);
        }
	}

	/**
	 * Two fixed decimals with at least one integer digit: 12.5 becomes "12.50" and 0.456 becomes
	 * "0.46".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("#0.00");

	public final void setActionListener(OrderActionListener listener) {
		this.listener = listener;
	}
	

	public final void setOrders(List orders) {
		this.orders = orders;
	}

	@Override
	public final int getCount() {
		return orders.size();
	}

	@Override
	public final Object getItem(int position) {
		// No item object is exposed; rows read the orders list directly in getView.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}



	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderSummary orderSummary;
		
		if (convertView == null) {
			this.holder = new OrderItemHolder(this);
			convertView = View.inflate(this.context, R.layout.activity_order_item, null);
			this.holder.orderNoText = (TextView) convertView.findViewById(R.id.order_no);
			this.holder.statusText = (TextView) convertView.findViewById(R.id.order_status);
			this.holder.usageText = (TextView) convertView.findViewById(R.id.order_usage);
			this.holder.amountText = (TextView) convertView.findViewById(R.id.order_amount);
			this.holder.monthlyText = (TextView) convertView.findViewById(R.id.order_monthly);
			this.holder.periodText = (TextView) convertView.findViewById(R.id.order_number);
			this.holder.secondaryButton = (Button) convertView.findViewById(R.id.shipping_details);
			this.holder.actionButton = (Button) convertView.findViewById(R.id.upload_button);
			convertView.setTag(this.holder);
		} else {
			this.holder = (OrderItemHolder) convertView.getTag();
		}

		// A null entry skips binding, so the row keeps what the inflated or reused view already
		// shows.
		if ((orders.get(position)) != null) {
			orderSummary = (OrderSummary) (orders.get(position));
			
			setTextOrDefault(this.holder.orderNoText, StringUtils.isBlank(orderSummary.order_sn) ? "未填写": "订单编号: " + orderSummary.order_sn);
			setTextOrDefault(this.holder.statusText, orderSummary.zt);
			setTextOrDefault(this.holder.usageText, orderSummary.yongtu);
			// Blank amounts show "￥0"; other values are parsed as doubles, so "1500" shows
			// "￥1500.00" and a non-numeric value throws NumberFormatException out of getView. The
			// monthly amount below follows the same rule.
			setTextOrDefault(this.holder.amountText, StringUtils.isBlank(orderSummary.jine) ? "￥0" : "￥" + priceFormat.format(Double.parseDouble(orderSummary.jine)));
			setTextOrDefault(this.holder.monthlyText, StringUtils.isBlank(orderSummary.meiyuehuan) ? "￥0" : "￥" + priceFormat.format(Double.parseDouble(orderSummary.meiyuehuan)));
			// The "x" prefix keeps this text non-blank, so the default never applies here; a
			// period of 12 shows "x12".
			setTextOrDefault(this.holder.periodText, "x" + orderSummary.huanjiyue);
			
			// The action button's label follows the status only when showDianziqianyue is set.
			// A recycled row may still carry the buttons of a cancelled order or of a contract.
			this.holder.secondaryButton.setVisibility(View.VISIBLE);
			this.holder.actionButton.setVisibility(View.GONE);
			this.holder.actionButton.setTextColor(this.context.getResources().getColor(R.color.text_color2));
			// Statuses match exactly. A cancelled order hides both buttons; the other statuses
			// show the action button only with showDianziqianyue, and only "待签订合同" turns it green.
			if ("订单已取消".equals(orderSummary.zt)) {
				this.holder.secondaryButton.setVisibility(View.GONE);
				this.holder.actionButton.setVisibility(View.GONE);
			} else if ("审核未通过".equals(orderSummary.zt)) {
				if (orderSummary.showDianziqianyue) {
					this.holder.actionButton.setVisibility(View.VISIBLE);
					this.holder.actionButton.setText("已取消合同");
				}
			} else if ("待签订合同".equals(orderSummary.zt)) {
				if (orderSummary.showDianziqianyue) {
					this.holder.actionButton.setTextColor(this.context.getResources().getColor(R.color.green));
					this.holder.actionButton.setVisibility(View.VISIBLE);
					this.holder.actionButton.setText("签订合同");
				}
			} else {
				if (orderSummary.showDianziqianyue) {
					this.holder.actionButton.setVisibility(View.VISIBLE);
					this.holder.actionButton.setText("已签订合同");
				}
			}
			// A new listener is attached on every bind, so the click always acts on this
			// position's order.
			this.holder.actionButton.setOnClickListener(new OrderActionClickListener(this, orderSummary));
		}
		
		return convertView;
	}
}
