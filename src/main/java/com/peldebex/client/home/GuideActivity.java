/*
 * Shows the static guide layout with a back button that closes the screen, and loads no data.
 * HomeActivity opens it from each of its four header icons.
 */
package com.peldebex.client.home;

import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;

public class GuideActivity extends BaseActivity {

    @Override
    public final void initView() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {
        findViewById(R.id.btn_img_back).setOnClickListener(this);
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_img_back:
                finish();
                break;
        }
    }
}
