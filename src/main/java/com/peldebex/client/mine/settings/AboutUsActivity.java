/*
 * Static screen that shows its layout under a fixed title and closes when the back control is
 * tapped.
 */
package com.peldebex.client.mine.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    private LinearLayout backButton;
    private TextView titleView;

    @Override
    public final void initView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        // findViewById here needs the layout set in initView to be in place already, otherwise the
        // views are not found.
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("关于我们");

        backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        // Registers the activity itself as the listener; onClickEvent finishes the screen for the
        // back id and ignores any other id.
        backButton.setOnClickListener(this);
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

}
