/*
 * Shows the user's message list. initData creates the message DAO, the adapter and an empty list;
 * initListener finds the views and registers click handlers; initEvent attaches the adapter and,
 * when the network is up, sends the list request with NewsLoadCallback, which fills newsList.
 * newsList, adapter and clearLayout are package-visible because ClearMessagesListener and
 * NewsLoadCallback read and replace them. Tapping a row marks it read in the message_list table
 * and closes the screen. The clear header opens a confirmation that empties the list in memory.
 */
package com.peldebex.client.mine.news;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.db.dao.MessageDao;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.mine.news.adapter.NewsAdapter;
import com.peldebex.client.mine.news.bean.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private LinearLayout backLayout;
    private TextView clearText;
    LinearLayout clearLayout;
    private TextView titleView;
    /**
     * Holds NewsItem objects. The load callback swaps in the response's list, so other code must
     * read this field afresh rather than keep an old reference.
     */
    List newsList;
    private ListView listView;
    NewsAdapter adapter;
    private AlertDialog.Builder dialogBuilder;

    private int pageNo = 1;
    private MessageDao messageDao;

    @Override
    public final void initView() {
        setContentView(R.layout.activity_news);
    }

    @Override
    public final void initData() {
        messageDao = MessageDao.getInstance(app); // 新消息数据库操作类
        adapter = new NewsAdapter(this);
        newsList = new ArrayList();
    }

    @Override
    public final void initListener() {
        titleView = (TextView) findViewById(R.id.header_text);
        titleView.setText("我的消息");
        backLayout = (LinearLayout) findViewById(R.id.header_back);
        clearText = (TextView) findViewById(R.id.clear_text);
        clearLayout = (LinearLayout) findViewById(R.id.clear_layout);
        backLayout.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.listView);
        backLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public final void initEvent() {
        // Uses the adapter from initData and the listView from initListener, so both must have
        // run. setItems must come before setAdapter, because the adapter's getCount reads the item
        // list and fails while it is unset.
        adapter.setItems(newsList);
        listView.setAdapter(adapter);
        // Without a network only a toast is shown and the list stays empty; no empty-state dialog
        // appears.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.networkAvailableMessage);
        } else {
            showProgress("正在获取消息...");
            String uid = PrefsHelper.getUserId();
            sendRequest(ApiRequests.getNewsList(uid), new NewsLoadCallback(this));
        }
    }

    /**
     * 显示空消息提示对话框
     */
    public final void showEmptyDialog() {
        // show() comes before replacing the window content, because the dialog installs its own
        // layout when first shown and would overwrite a view set earlier. With cancel disabled,
        // only the OK button closes it, and its NoNewsDialogListener also finishes this screen.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        View dialogView = View.inflate(this, R.layout.mydialog, null);
        dialog.getWindow().setContentView(dialogView);
        ((TextView) dialogView.findViewById(R.id.dialog_message)).setText("抱歉，暂无相关消息！");
        dialog.getWindow().findViewById(R.id.dialog_ok)
                .setOnClickListener(new NoNewsDialogListener(this, dialog));
    }

    // 点击事件
    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
        case R.id.header_back:
            finish();
            break;
        case R.id.clear_layout: // 清空消息
            // The confirm button's ClearMessagesListener empties the list; the cancel button has
            // no listener and just closes the dialog.
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("友情提示");
            dialogBuilder.setMessage("确认清除全部消息？")
                    .setPositiveButton("确认", new ClearMessagesListener(this))
                    .setNegativeButton("取消", null);

            AlertDialog dialog = dialogBuilder.create();
            dialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // The dialog window is nearly opaque (alpha 0.97) and the screen behind it is dimmed
            // to 0.7, with FLAG_DIM_BEHIND turning the dimming on.
            params.alpha = 0.97f;
            params.dimAmount = 0.7f;
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogWindow.setWindowAnimations(R.style.AnimDialogCenter);
            dialog.show();

            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if ((newsList == null) || (position - 1 >= newsList.size())) {
            return;
        }
        // 标记为已读
        // State "0" is the value NewsAdapter draws without the unread icon. The row is matched by
        // the message _id stored in the name column.
        String messageId = ((NewsItem) newsList.get(position))._id;
        messageDao.writeDb.execSQL("update message_list set state=? where name=?", new Object[] { "0", messageId });
        finish();
    }
}
