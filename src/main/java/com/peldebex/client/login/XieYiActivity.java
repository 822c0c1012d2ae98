/*
 * Shows an agreement page in a WebView. The "type" extra chooses which page under AppConfig's
 * baseUrl is loaded, and the back area finishes the screen.
 */
package com.peldebex.client.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.config.AppConfig;

/**
  * @ClassName XieYiActivity
  * @Description 协议详情
  */
public class XieYiActivity extends BaseActivity{

	private LinearLayout backLayout;

	private TextView title ;

	private WebView webView;
	
	private String agreementType;
	
	@Override  
    public void initView() { 
		setContentView(R.layout.activity_xieyi);
    }  
	
	@Override  
    public void initData() {

	}

	@Override  
    public void initListener() {
		title = (TextView) findViewById(R.id.title_text);
		title.setText("协议详情");

		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.login_web);
		// A transparent colour lets the layout background show behind the page.
		webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
		webView.setHorizontalScrollBarEnabled(false);// 水平相关设置
		webView.setVerticalScrollBarEnabled(false);
		// SINGLE_COLUMN lays page content out in one column no wider than the view, so text fits
		// the screen width.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 缩放至屏幕的大小
	}

	@Override  
    public void initEvent() {
		// With no extras, agreementType stays null and neither branch below matches.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			agreementType = bundle.getString("type");
		}
		
		// Only "regist" and "geinihua" load a page, and any other type leaves the WebView empty.
		// Calling equals on the literal keeps a null type from throwing.
		if("regist".equals(agreementType)){
			webView.loadUrl(AppConfig.getInstance().baseUrl + "user/xieyi.jsp?type=zhucexieyi");
		}else if("geinihua".equals(agreementType)){
			webView.loadUrl(AppConfig.getInstance().baseUrl + "user/xieyi.jsp?type=geinihuaxieyi");
		}
		
	}
	
	@Override
    public void onClickEvent(View v) {
        // Only the back area is handled, and any other view id is ignored.
        switch(v.getId())
        {
            case R.id.back_layout:
                finish();
                break;
            default:
                 break;
        }

    }
	
}
