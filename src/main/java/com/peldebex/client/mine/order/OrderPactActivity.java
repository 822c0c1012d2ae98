/*
 * Shows the installment agreement page in a WebView for one order and lets the user sign it or
 * have it mailed. initData takes up_type, order_sn and order_status from the intent; initEvent
 * shows the sign bar only for the status 待签订合同 and loads the agreement from AppConfig's baseUrl.
 * The sign bar opens a full-screen popup wired to cancel, submit, email and close listeners, and
 * the back button sets result 120 or 121 so OrderActivity reloads the matching tab.
 */
package com.peldebex.client.mine.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.config.AppConfig;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.weight.MyPactView;

public class OrderPactActivity extends BaseActivity {

    MyPactView webView;
    private TextView titleView;
    private LinearLayout backLayout;
    LinearLayout signLayout;
    private TextView signButton;
    /**
     * Set by showToastDialog, which posts message 1 to DismissHandler 2000 ms later.
     */
    Dialog loadingDialog;
    String upType;
    String orderSn;
    /**
     * Sent as the address by sendContractMail; nothing in this class assigns it, so it is null
     * until set from outside.
     */
    String email;
    /**
     * Starts empty, but the intent extra can set it to null; initEvent calls equals on the
     * literal, so null just hides the sign bar.
     */
    String orderStatus = "";
    /**
     * Rebound to the new popup's input field on every showSignPopup call.
     */
    EditText emailEdit;

    private PrefsHelper prefsHelper;
    private Handler handler = new DismissHandler(this);
    private String userId;

    @Override
    public final void initView() {
        this.setContentView(R.layout.activity_pact);
    }

    @Override
    public final void initData() {
        prefsHelper = PrefsHelper.getInstance();
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // up_type is "peldebex" or "geinihua" as put by the order action listeners, and
            // onClickEvent compares it ignoring case.
            this.upType = extras.getString("up_type");
            // The order number, as put by the action listeners.
            this.orderSn = extras.getString("order_sn");
            this.orderStatus = extras.getString("order_status");
        }
    }

    @Override
    public final void initListener() {
        titleView = (TextView) findViewById(R.id.common_top_title);
        signButton = (TextView) findViewById(R.id.pact_sign_tv);
        signLayout = (LinearLayout) findViewById(R.id.pact_sign_ll);
        backLayout = (LinearLayout) findViewById(R.id.common_top_back_layout);
        backLayout.setVisibility(View.VISIBLE);
        webView = (MyPactView) findViewById(R.id.activity_pact_webview);
        webView.setBackgroundColor(Color.TRANSPARENT); //设置背景色
        webView.getSettings().setJavaScriptEnabled(true);  //设置使用够执行JS脚本
        webView.setHorizontalScrollBarEnabled(false); //水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // SINGLE_COLUMN fits the page content to the view width, in line with the hidden
        // horizontal scroll bar.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        titleView.setText("合同");
        signButton.setText("签订");
        signButton.getPaint().setFakeBoldText(true); // 设置字体粗体显示
        signLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        // MyPactView reports reaching the bottom of the page to ScrollEndListener.
        webView.setOnScrollToBottomListener(new ScrollEndListener(this));
    }

    /**
     * Same as OrderActivity.showToastDialog except that closing goes through DismissHandler
     * message 1.
     */
    public final void showToastDialog(String msg) {
        loadingDialog = new Dialog(this, R.style.MyLoadingDialog);
        loadingDialog.setContentView(R.layout.view_loading);
        loadingDialog.show();
        ImageView loadingImage = (ImageView) loadingDialog.findViewById(R.id.view_loading_iv);
        TextView loadingText = (TextView) loadingDialog.findViewById(R.id.view_loading_tv);
        loadingText.setText(msg);
        loadingImage.setBackgroundResource(R.drawable.loading_success);
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public final void initEvent() {
        // Only this exact status shows the sign bar; any other status, including null, hides it.
        if("待签订合同".equals(orderStatus)) {
            signLayout.setVisibility(View.VISIBLE);
        } else {
            signLayout.setVisibility(View.GONE);
        }
        try {
            // The URL carries neither orderSn nor upType, so every order loads the same agreement
            // page; any exception while building or loading it shows the server-error toast.
            webView.loadUrl(AppConfig.getInstance().baseUrl + "user/xieyi.jsp?type=fenqixieyi");
        }  catch(Exception e) {
            showToast(R.string.error_server_exception);
        }
    }

    /**
     * Like OrderActivity's empty dialog and likewise non-cancelable, but the message goes to
     * UploadPromptClickListener together with the dialog.
     */
    public final void showMessageDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        View contentView = View.inflate(this, R.layout.view_norecords_button, null);
        dialog.getWindow().setContentView(contentView);
        TextView contentText = (TextView) contentView.findViewById(R.id.loanamount_no_records_tv);
        contentText.setText(msg);
        dialog.getWindow().findViewById(R.id.loanamount_no_records_btn).setOnClickListener(new UploadPromptClickListener(this, dialog, msg));
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.pact_sign_ll:
                showSignPopup();
                break;
            case R.id.common_top_back_layout:
                // geinihua returns 121 and peldebex returns 120, matching
                // OrderActivity.onActivityResult. Any other value finishes without setting a
                // result.
                if (upType.equalsIgnoreCase("geinihua")) {
                    setResult(121);
                } else if (upType.equalsIgnoreCase("peldebex")) {
                    setResult(120);
                }
                finish();
                break;
        }
    }

    /**
     * Builds a new full-screen popup on every call and anchors it at the bottom of the WebView;
     * setFocusable(true) lets the email field take keyboard input.
     */
    final void showSignPopup() {
        final View signPopupView = View.inflate(this, R.layout.view_sign_pact, null);
        final PopupWindow popupWindow = new PopupWindow(signPopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
        emailEdit = (EditText) signPopupView.findViewById(R.id.sign_pact_et);
        // The cancel, submit and close listeners are given the PopupWindow; the email listener
        // receives only the activity, which holds emailEdit.
        signPopupView.findViewById(R.id.sign_pact_denyed_linear).setOnClickListener(new CancelPopupListener(this, popupWindow));
        signPopupView.findViewById(R.id.sign_pact_submit_tv).setOnClickListener(new SubmitPopupListener(this, popupWindow));
        signPopupView.findViewById(R.id.sign_pact_email_linear).setOnClickListener(new EmailSubmitListener(this));
        signPopupView.findViewById(R.id.sign_pact_touch_space_view).setOnClickListener(new ClosePopupListener(this, popupWindow));
    }

    /**
     * No progress dialog is shown here. PactSignCallback is given productType.
     */
    public final void submitSign(String productType, String orderSn) {
        if (!NetworkUtils.isNetworkAvailable(app)) {
            showToast(R.string.error_net_not_work);
        } else {
            // userId is reread from preferences for each request.
            userId = prefsHelper.getUserId();
            sendRequest(ApiRequests.getInstance().signContract(userId, productType, orderSn),
                    new PactSignCallback(this, productType));
        }
    }

    /**
     * Mails the contract of this order to the address typed into the sign popup.
     */
    public final void sendContractMail(String productType, String orderSn) {
        // Unlike submitSign, this shows a progress dialog; email is sent as the field holds it,
        // possibly null.
        if (!NetworkUtils.isNetworkAvailable(app)) {
            showToast(R.string.error_net_not_work);
        } else {
            showProgress("正在发送合同信息...");
            userId = prefsHelper.getUserId();
            sendRequest(ApiRequests.getInstance().sendMail(userId, productType, orderSn, email),
                    new SendContractCallback(this));
        }
    }
}
