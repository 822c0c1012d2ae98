/*
 * Loads the signed-in user's proof list from the server when the screen starts. It loads the list
 * again whenever the upload screen, started with REQUEST_UPLOAD, returns, whatever its result
 * code. ProveListCallback receives each reply and writes the new items and the empty-notice
 * visibility into this activity's package-visible fields, and the adapter renders whatever items
 * holds. The bottom button and a tap on an unlocked row launch the same upload screen with no
 * extras, so which row was tapped is not passed on.
 */
package com.peldebex.client.mine.info;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.mine.info.adapter.ProveAdapter;
import com.peldebex.client.mine.info.model.ProveInfo;
import com.peldebex.client.mine.upprove.UploadImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Proof materials (证明材料): the uploaded documents with type, time, review state and image. A row
 * whose image is not locked (img_islock != 1), and the bottom button, open the upload screen; the
 * list is loaded again on return.
 */
public class InfoProveActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code shared by both ways into the upload screen; onActivityResult reloads on it
     * without checking resultCode, so a cancelled upload also triggers a reload.
     */
    private static final int REQUEST_UPLOAD = 1;

    private TextView titleTV;
    private LinearLayout backLy;
    private ListView listView;
    private Button uploadButton;
    /**
     * emptyText, adapter and items are package-visible because ProveListCallback reads and writes
     * them directly.
     */
    TextView emptyText;
    ProveAdapter adapter;
    List items;

    @Override
    public final void initView() {
        setContentView(R.layout.activity_info_prove_list);
    }

    @Override
    public final void initData() {
        // Starts as an empty list so that onItemClick's size check and ProveListCallback's clear()
        // have a list to work on before the first reply arrives; the adapter is handed the same
        // list.
        items = new ArrayList();
        adapter = new ProveAdapter(this);
        adapter.setItems(items);
    }

    @Override
    public final void initListener() {
        titleTV = (TextView) findViewById(R.id.heading_tv);
        backLy = (LinearLayout) findViewById(R.id.heading_back_ly);
        listView = (ListView) findViewById(R.id.info_prove_list);
        emptyText = (TextView) findViewById(R.id.info_prove_empty);
        uploadButton = (Button) findViewById(R.id.bottom_content_btn);
        titleTV.setText("证明材料");
        backLy.setVisibility(View.VISIBLE);
        backLy.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public final void initEvent() {
        loadProveList();
    }

    final void loadProveList() {
        // Without a network it only shows a toast and leaves the current list unchanged; otherwise
        // the progress shown below is dismissed by ProveListCallback.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_connection_failed);
            return;
        }
        showProgress("正在获取证明材料...");
        sendRequest(ApiRequests.getProve(PrefsHelper.getUserId()), new ProveListCallback(this));
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
        case R.id.heading_back_ly:
            finish();
            break;
        case R.id.bottom_content_btn:
            startActivityForResult(new Intent(this, UploadImageActivity.class), REQUEST_UPLOAD);
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions that items does not cover, so get() is never called past the end of
        // the list.
        if (position >= items.size()) {
            return;
        }
        ProveInfo info = (ProveInfo) items.get(position);
        // 1 means the image can no longer be changed.
        if (info.img_islock != 1) {
            startActivityForResult(new Intent(this, UploadImageActivity.class), REQUEST_UPLOAD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPLOAD) {
            loadProveList();
        }
    }
}
