/*
 * Adapter for the message list that also tracks read state in the local message_list table. For
 * each row it binds type, content and time text, and inserts an unread row for any message id not
 * yet stored. It then reads the stored state to show or hide the unread icon. The list comes from
 * setItems, which must be called before the adapter is attached, and views are recycled through a
 * ViewHolder kept in the row tag.
 */
package com.peldebex.client.mine.news.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.db.dao.MessageDao;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.news.bean.NewsItem;

import java.util.List;

public final class NewsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holder of the row being bound. getView sets it before calling bindText, which compares
     * against its contentView.
     */
    private ViewHolder holder;
    private List items;
    /**
     * Last state read from the database: 0 read, 1 unread, 2 icon hidden, -1 for any other value.
     * It is recomputed for each row.
     */
    private int readState = -1;
    private MessageDao messageDao;

    public NewsAdapter(Context context) {
        this.context = context;
        messageDao = MessageDao.getInstance(context);
    }

    private void bindText(TextView view, String value) {
        // Blank values show a gray placeholder. A non-blank value is drawn gray only in the
        // content view; other views keep their current color.
        if (!StringUtils.isNotBlank(value)) {
            view.setTextColor(context.getResources().getColor(
                    R.color.text_gray));
            view.setText("未填写");
        } else {
            if (view == holder.contentView) {
                view.setTextColor(context.getResources().getColor(
                        R.color.text_gray));
            }
            view.setText(value);
        }
    }

    public final void setItems(List list) {
        items = list;
    }

    @Override
    public final int getCount() {
        return items.size();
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
        View rowView;
        if (convertView == null) {
            holder = new ViewHolder(this);
            rowView = View.inflate(context, R.layout.newslist_item2, null);
            holder.typeView = (TextView) rowView.findViewById(R.id.type);
            holder.iconView = (ImageView) rowView.findViewById(R.id.readIv);
            holder.contentView = (TextView) rowView.findViewById(R.id.content);
            holder.timeView = (TextView) rowView.findViewById(R.id.add_time);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = ((ViewHolder) rowView.getTag());
        }
        if (items.get(position) != null) {
            NewsItem item = (NewsItem) items.get(position);
            bindText(holder.typeView, item.leixing);
            bindText(holder.contentView, item.neirong);
            // Drops the last three characters of add_time and turns every '/' into '-', so
            // "ab/cd:00" becomes "ab-cd". add_time must be non-null and at least three characters
            // long, or substring throws.
            bindText(holder.timeView,
                    item.add_time
                            .substring(0, item.add_time.length() - 3)
                            .replace("/", "-"));
            Cursor cursor = messageDao.writeDb.rawQuery(
                    "select exit from message_list where name=?",
                    new String[] { item._id });
            // moveToFirst is true when any row exists for this id; the cursor is closed right away
            // because only existence matters.
            boolean exists = cursor.moveToFirst();
            cursor.close();
            if (!exists) {
                // 首次出现的消息记为未读
                try {
                    messageDao.writeDb.beginTransaction();
                    ContentValues values = new ContentValues();
                    values.put("name", item._id);
                    values.put("state", "1");
                    values.put("exit", "true");
                    messageDao.writeDb.insert("message_list", null, values);
                    messageDao.writeDb.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    messageDao.writeDb.endTransaction();
                }
            }
            // queryState may run up to three times per row. For an unmatched value readState is -1
            // and no branch below changes the icon, so a recycled row keeps its previous
            // visibility.
            if ("0".equals(messageDao.queryState(item._id))) {
                readState = 0;
            } else if ("1".equals(messageDao.queryState(item._id))) {
                readState = 1;
            } else if ("2".equals(messageDao.queryState(item._id))) {
                readState = 2;
            } else {
                readState = -1;
            }
            if (readState == 0) { // 已读
                holder.iconView.setVisibility(View.GONE);
            } else if (readState == 1) { // 未读
                holder.iconView.setVisibility(View.VISIBLE);
            } else if (readState == 2) {
                holder.iconView.setVisibility(View.GONE);
            }
        }
        return rowView;
    }
}
