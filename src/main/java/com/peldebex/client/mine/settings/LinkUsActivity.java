/*
 * Contact screen that shows three link texts from its layout and restyles each one with
 * NoUnderlineSpan. initListener binds the title, back and link views. initEvent then spans each
 * link's text, so it depends on those views being bound first. Back closes the screen.
 */
package com.peldebex.client.mine.settings;

import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;

public class LinkUsActivity extends BaseActivity {

    private TextView titleView;
    private LinearLayout backButton;
    private TextView firstLinkView;
    private TextView secondLinkView;
    private TextView thirdLinkView;

    @Override
    public final void initView() {
        setContentView(R.layout.activity_link_us);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("联系我们");

        backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        firstLinkView = (TextView) findViewById(R.id.first_link_view);
        secondLinkView = (TextView) findViewById(R.id.second_link_view);
        thirdLinkView = (TextView) findViewById(R.id.third_link_view);
    }

    @Override
    public final void initEvent() {
        NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
        // Only text already held as a Spannable can take a span in place; plain text fails this
        // test, is skipped and keeps its default look.
        if (firstLinkView.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) firstLinkView.getText();
            // The span covers the whole text, from 0 to its length. One span object is shared by
            // all three views, which works because it holds no state.
            spannable.setSpan(noUnderlineSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (secondLinkView.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) secondLinkView.getText();
            spannable.setSpan(noUnderlineSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (thirdLinkView.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) thirdLinkView.getText();
            spannable.setSpan(noUnderlineSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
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

    /**
     * Shows link text in grey without an underline.
     */
    public class NoUnderlineSpan extends UnderlineSpan {

        /**
         * Applied to the paint for each run of text under the span. It does not call super, so the
         * parent's underline setting never takes effect, and the colour is forced to #999999.
         */
        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(Color.parseColor("#999999"));
            paint.setUnderlineText(false);
        }
    }
}
