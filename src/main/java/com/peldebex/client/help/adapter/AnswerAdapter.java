/*
 * Adapts a list of AnswerBean items to a list view, one row per item showing only the answer's
 * title. Each row is inflated from item_category the first time it is needed. Its title TextView
 * is cached in an AnswerViewHolder stored as the row's tag, so recycled rows skip findViewById.
 */
package com.peldebex.client.help.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.help.bean.AnswerBean;

import java.util.List;

public final class AnswerAdapter extends BaseAdapter {

    private List answers;
    private Context context;
    private AnswerViewHolder holder;

    public AnswerAdapter(Context context, List answers) {
        this.context = context;
        this.answers = answers;
    }

    @Override
    public final int getCount() {
        return answers.size();
    }

    /**
     * No item object is handed out; rows read their data from the list by position in getView
     * instead.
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
        if (convertView == null) {
            holder = new AnswerViewHolder(this);
            convertView = View.inflate(context, R.layout.item_category, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_category);
            convertView.setTag(holder);
        } else {
            holder = (AnswerViewHolder) convertView.getTag();
        }
        // Every element of the list must be an AnswerBean, or this cast throws.
        holder.titleView.setText(((AnswerBean) answers.get(position)).answerTitle);
        return convertView;
    }
}
