/*
 * Turns the BillDetail's deadline list into bill_list_item rows, one row per deadline. getView
 * binds a row's TextViews into a DeadlineViewHolder kept in the shared viewHolder field, then
 * fills each view through setDeadlineText, which picks the formatting by comparing the view with
 * that holder's fields. Amounts shared by every period come from the BillDetail, while the period
 * number, due date, late fee and status come from each deadline. setBillData must be given a
 * non-null BillDetail before the list calls getCount.
 */
package com.peldebex.client.mine.bill.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.util.ParseUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.bill.bean.BillDeadline;
import com.peldebex.client.mine.bill.bean.BillDetail;

// 适配器
public final class BillAdapter extends BaseAdapter {

    /**
     * Points at the holder of the row getView is currently filling. setDeadlineText depends on it,
     * so it must be set before that method is called.
     */
    private DeadlineViewHolder viewHolder;
    private Context context;
    private BillDetail billData;

    public BillAdapter(Context context) {
        this.context = context;
    }

    private void setDeadlineText(TextView textView, String text) {
        // A null or blank value shows a placeholder string instead.
        if(!StringUtils.isNotBlank(text)) {
            textView.setText("未填写");
            return;
        } else {
            // Views are matched by identity against the current holder, so this only works for the
            // row being filled.
            if(textView == this.viewHolder.dueDateFormatted) {
                // Expects at least three dash-separated numeric parts; otherwise the indexing or
                // parseInt throws. A second part of "03" and a third of "05" give the day "5" and
                // the text "53月".
                String dateParts[] = text.split("-");
                String dayText = String.valueOf(Integer.parseInt(dateParts[2]));
                String dateText = (new StringBuilder(String.valueOf(dayText))).append(Integer.parseInt(dateParts[1])).append("月").toString();
                SpannableString spannableString = new SpannableString(dateText);
                // The day is drawn at 55dp and the rest at 20dp, since the true flag makes both
                // sizes device-independent.
                spannableString.setSpan(new AbsoluteSizeSpan(55, true), 0, dayText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(20, true), dayText.length(), dateText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                if(textView == this.viewHolder.statusText) {
                    // Only the completion text, compared ignoring case, gets the paid colour;
                    // every other status gets the unpaid colour.
                    if(text.equalsIgnoreCase("还款完成"))
                        textView.setTextColor(context.getResources().getColor(R.color.paid_color));
                    else
                        textView.setTextColor(context.getResources().getColor(R.color.unpaid_color));
                }
                textView.setText(text);
            }
        }
    }

    public final void setBillData(BillDetail billDetail) {
        this.billData = billDetail;
    }

    /**
     * A null or empty deadline list gives zero rows; billData itself must not be null.
     */
    public final int getCount() {
        return this.billData.billDeadlines != null && !this.billData.billDeadlines.isEmpty() ? this.billData.billDeadlines.size() : 0;
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new view gets a fresh holder stored as its tag, and a recycled view returns its
        // holder. Either way, viewHolder then refers to this row.
        if(convertView == null) {
            this.viewHolder = new DeadlineViewHolder(this);
            convertView = View.inflate(this.context, R.layout.bill_list_item, null);
            this.viewHolder.periodTitle = ((TextView)convertView.findViewById(R.id.bill_qishu));
            this.viewHolder.dueDate = ((TextView)convertView.findViewById(R.id.bill_Issues_time));
            this.viewHolder.dueDateFormatted = ((TextView)convertView.findViewById(R.id.bill_last_time));
            this.viewHolder.totalAmount = ((TextView)convertView.findViewById(R.id.bill_Current_Balance));
            this.viewHolder.principalAmount = ((TextView)convertView.findViewById(R.id.bill_principal));
            this.viewHolder.feeAmount = ((TextView)convertView.findViewById(R.id.bill_serve_charge));
            this.viewHolder.lateFeeAmount = ((TextView)convertView.findViewById(R.id.bill_overdue_fine));
            this.viewHolder.statusText = ((TextView)convertView.findViewById(R.id.bill_status));
            convertView.setTag(this.viewHolder);
        } else {
            this.viewHolder = (DeadlineViewHolder)convertView.getTag();
        }
        // A null entry leaves the row unfilled, so a recycled view keeps the previous row's texts.
        if(billData.billDeadlines.get(position) != null) {
            BillDeadline item = (BillDeadline)this.billData.billDeadlines.get(position);
            // A qishu of 3 gives "第3期：".
            String period = StringUtils.isBlank(item.qishu) ? "未填写" : (new StringBuilder()).append("第").append(item.qishu).append("期：").toString();
            this.setDeadlineText(this.viewHolder.periodTitle, period);
            this.setDeadlineText(this.viewHolder.dueDate, item.yinghkshijian);
            // The same due date fills two views; the second one gets the split day-and-month
            // format.
            this.setDeadlineText(this.viewHolder.dueDateFormatted, item.yinghkshijian);
            // The row total is meiqihuankuan plus this period's zhinajin, rounded: 100.4 + 0.3 =
            // 100.7 gives ￥101. Only a blank meiqihuankuan switches it to ￥0.
            String totalText = StringUtils.isBlank(this.billData.meiqihuankuan) ? "￥0" : (new StringBuilder("￥")).append(Math.round(ParseUtils.parseDouble(this.billData.meiqihuankuan) + ParseUtils.parseDouble(item.zhinajin))).toString();
            this.setDeadlineText(this.viewHolder.totalAmount, totalText);
            // The principal is meiqihuankuan minus meiqishouxufei, rounded: 100.4 - 10.2 = 90.2
            // gives ￥90.
            String principalText = StringUtils.isBlank(this.billData.meiqihuankuan) ? "￥0" : (new StringBuilder("￥")).append(Math.round(ParseUtils.parseDouble(this.billData.meiqihuankuan) - ParseUtils.parseDouble(this.billData.meiqishouxufei))).toString();
            this.setDeadlineText(this.viewHolder.principalAmount, principalText);
            String feeText = StringUtils.isBlank(this.billData.meiqishouxufei) ? "￥0" : (new StringBuilder("￥")).append(Math.round(ParseUtils.parseDouble(this.billData.meiqishouxufei))).toString();
            this.setDeadlineText(this.viewHolder.feeAmount, feeText);
            String lateFeeText = StringUtils.isBlank(item.zhinajin) ? "￥0" : (new StringBuilder("￥")).append(Math.round(ParseUtils.parseDouble(item.zhinajin))).toString();
            this.setDeadlineText(this.viewHolder.lateFeeAmount, lateFeeText);
            this.setDeadlineText(this.viewHolder.statusText, item.zt_text);
            // A new listener is attached every time the row is bound.
            this.viewHolder.statusText.setOnClickListener(new DeadlineClickListener(this));
        }
        return convertView;
    }

}
