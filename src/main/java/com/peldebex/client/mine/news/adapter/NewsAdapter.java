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

/**
 * Binds NewsItem rows. The first time a message is drawn, it is recorded in message_list as unread
 * (state "1").
 */
public final class NewsAdapter extends BaseAdapter {
    private Context context;
    /**
     * This is shared across calls. bindText compares against holder.contentView, so getView must
     * set holder before any bindText call.
     */
    private ViewHolder holder;
    private List items;
    private int readState = -1;
    private MessageDao dbHelper;

    public NewsAdapter(Context contextVal) {
        context = contextVal;
        dbHelper = MessageDao.getInstance(context);
    }

    /**
     * A blank value shows a gray placeholder. Non-blank text is grayed only in the content view;
     * other views keep their current color.
     */
    private void bindText(TextView view, String value) {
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
        // setItems must be called before the ListView asks for a count. A null list throws.
        return items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        // Always null; callers read rows from their own list instead.
        return null;
    }

    @Override
    public final long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup arg2) {
        View localView;
        if (convertView == null) {
            holder = new ViewHolder(this, (byte) 0);
            localView = View.inflate(context, R.layout.newslist_item2, null);
            holder.typeView = (TextView) localView.findViewById(R.id.type);
            holder.iconView = (ImageView) localView.findViewById(R.id.readIv);
            holder.contentView = (TextView) localView.findViewById(R.id.content);
            holder.timeView = (TextView) localView.findViewById(R.id.add_time);
            localView.setTag(holder);
        } else {
            localView = convertView;
            holder = ((ViewHolder) localView.getTag());
        }
        if (items.get(position) != null) {
            NewsItem localNews = (NewsItem) items.get(position);
            bindText(holder.typeView, localNews.leixing);
            bindText(holder.contentView, localNews.neirong);
            // Drops the last three characters and turns slashes into dashes, e.g. "x/y:zz" becomes
            // "x-y". A null add_time, or one shorter than three characters, throws.
            bindText(holder.timeView,
                    localNews.add_time
                            .substring(0, localNews.add_time.length() - 3)
                            .replace("/", "-"));
            MessageDao localMessageDao = dbHelper;
            String str = localNews._id;
            // The cursor is only used to test whether a row for this name exists. It is closed
            // before any insert.
            Cursor localCursor = localMessageDao.writeDb.rawQuery(
                    "select exit from message_list where name=?",
                    new String[] { str });
            boolean exists = localCursor.moveToFirst();
            localCursor.close();
            if (!exists) {
                // 首次出现的消息记为未读
                MessageDao insertDao = dbHelper;
                String id = localNews._id;
                try {
                    // If the insert fails, the error is only logged. The row then falls through to
                    // readState -1 below.
                    insertDao.writeDb.beginTransaction();
                    ContentValues values = new ContentValues();
                    values.put("name", id);
                    values.put("state", "1");
                    values.put("exit", "true");
                    insertDao.writeDb.insert("message_list", null, values);
                    insertDao.writeDb.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    insertDao.writeDb.endTransaction();
                }
            }
            // Maps the stored state string to readState. Any other value, including no row, gives
            // -1.
            if ("0".equals(dbHelper.queryState(localNews._id))) {
                readState = 0;
            } else if ("1".equals(dbHelper.queryState(localNews._id))) {
                readState = 1;
            } else if ("2".equals(dbHelper.queryState(localNews._id))) {
                readState = 2;
            } else {
                readState = -1;
            }
            // With -1, no branch matches, so the icon keeps whatever visibility the recycled row
            // view had.
            if (readState == 0) { // 已读
                holder.iconView.setVisibility(View.GONE);
            } else if (readState == 1) { // 未读
                holder.iconView.setVisibility(View.VISIBLE);
            } else if (readState == 2) {
                holder.iconView.setVisibility(View.GONE);
            }
        }
        return localView;
    }
}
