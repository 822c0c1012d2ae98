/*
 * Drives the e-commerce authorization flow for CommerceActivity through message codes. Callbacks
 * store a raw reply in an activity field, then post a code. Code 2 parses the attestation reply
 * and moves on to sending credentials (6) or to the failure alert (3). Code 6 sends the inputs and
 * installs a collect callback whose reply posts 5. Code 5 branches on process_code to poll again,
 * ask for an SMS code, or show a result or error. Code 4 closes the result dialog and either
 * finishes or resets the form for the next site.
 */
package com.peldebex.client.mine.authInfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.peldebex.client.R;
import com.peldebex.client.mine.authInfo.api.JuxinliApi;
import com.peldebex.client.mine.authInfo.parser.AttestationParser;
import com.peldebex.client.mine.authInfo.parser.CaptchaParser;

/**
 * 电商业务处理器
 */
final class CommerceHandler extends Handler {
    /**
     * The activity's fields hold all state this handler shares with the callbacks: raw replies,
     * parsed responses, form inputs and the target site.
     */
    final CommerceActivity activity;

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * creates it.
     */
    CommerceHandler(CommerceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes without a case, 0 and 1 among them, are ignored.
        switch (msg.what) {
            case 2:
                // Parses attestationReply, which the account and session callbacks set before posting 2.
                activity.attestationResponse = AttestationParser.parseAttestation(activity.attestationReply);
                // A reply without success, or no reply at all, goes to the failure dialog (3).
                if (activity.attestationResponse.data != null && activity.attestationResponse.data.success) {
                    // The inner data flag decides the path. With success, true sends the
                    // credentials through 6 and false posts the failure alert 3.
                    if (activity.attestationResponse.data.data) {
                        activity.handler.sendEmptyMessage(6);
                    } else {
                        activity.handler.sendEmptyMessage(3);
                    }
                } else {
                    activity.handler.sendEmptyMessage(3);
                }
                break;

            case 3:
                // Ends the progress indicator started for the request and shows a generic failure
                // alert.
                activity.dismissProgress();
                activity.showAlertDialog("亲，认证出了一点小问题！");
                break;

            case 4:
                // The null check covers the case where no result dialog was ever created.
                if (activity.resultDialog != null && activity.resultDialog.isShowing()) {
                    activity.resultDialog.dismiss();
                }
                // Reads the captchaResponse that case 5 sets. If finish is set, the success screen
                // opens with GoodsInfo and this one closes. Otherwise the form is reloaded for the
                // site named in the reply.
                if (activity.captchaResponse.data.finish) {
                    Bundle bundle = new Bundle();
                    bundle.putString("GoodsInfo", activity.goodsInfo);
                    activity.openActivity(AuthInfoSuccessActivity.class, bundle);
                    activity.finish();
                } else {
                    activity.website = activity.captchaResponse.data.website;
                    activity.juName = activity.captchaResponse.data.name;
                    activity.titleView.setText(activity.juName + "认证");
                    // The "京东" site gets the second pair of account and password hints, and any
                    // other site gets the default hints. Both branches clear all three inputs and
                    // hide the captcha row.
                    if (activity.juName.equals("京东")) {
                        activity.accountEdit.setText(null);
                        activity.passwordEdit.setText(null);
                        activity.captchaEdit.setText(null);
                        activity.accountEdit.setHint(R.string.collect_hint_account2);
                        activity.passwordEdit.setHint(R.string.collect_hint_password2);
                        activity.captchaEdit.setHint(R.string.collect_hint_captcha);
                        activity.captchaLayout.setVisibility(View.GONE);
                    } else {
                        activity.accountEdit.setText(null);
                        activity.passwordEdit.setText(null);
                        activity.captchaEdit.setText(null);
                        activity.accountEdit.setHint(R.string.collect_hint_account);
                        activity.passwordEdit.setHint(R.string.collect_hint_password);
                        activity.captchaEdit.setHint(R.string.collect_hint_captcha);
                        activity.captchaLayout.setVisibility(View.GONE);
                    }
                    // The next site starts without the SMS code step
                    activity.withoutCaptcha = true;
                    // Re-enables the submit button so the user can enter credentials for the new
                    // site.
                    CommerceActivity.allowSubmit(activity);
                }
                break;

            case 5:
                // Parses the collectReply that CommerceCollectCallback stores before posting 5.
                // process_code is compared as a string, and each branch below handles one code.
                activity.captchaResponse = CaptchaParser.parseCaptcha(activity.collectReply);
                // Codes 0 and 20000 mean the collection is still running. While the activity is
                // active, 6 resends the same inputs as a poll. Otherwise the method returns and no
                // further poll is posted.
                if (activity.captchaResponse.data.process_code.equals("0")) {
                    if (activity.active) {
                        activity.handler.sendEmptyMessage(6);
                    } else {
                        return;
                    }
                } else if (activity.captchaResponse.data.process_code.equals("10000")) {
                    // Codes 10000, 10001 and 10008 all end in showResultDialog with the success
                    // text. 10008 also clears the captcha input.
                    activity.dismissProgress();
                    activity.showResultDialog("认证成功！");
                } else if (activity.captchaResponse.data.process_code.equals("10001")) {
                    activity.dismissProgress();
                    activity.showResultDialog("认证成功！");
                } else if (activity.captchaResponse.data.process_code.equals("10002")) {
                    // Code 10002 asks for an SMS code. It shows the captcha row, calls
                    // requireCaptcha and re-enables submit.
                    activity.dismissProgress();
                    activity.showToast("请输入动态密码！");
                    activity.captchaLayout.setVisibility(View.VISIBLE);
                    // Dropping queued 6 messages keeps a pending poll from sending again while the
                    // user types the code.
                    activity.handler.removeMessages(6);
                    CommerceActivity.clearCaptchaInput(activity);
                    CommerceActivity.requireCaptcha(activity);
                    CommerceActivity.allowSubmit(activity);
                } else if (activity.captchaResponse.data.process_code.equals("10003")) {
                    activity.dismissProgress();
                    // Codes 10003 and 10007 show the same password alert naming the current site,
                    // and 10004 reports a wrong dynamic code.
                    activity.showAlertDialog("密码有误，请到" + activity.juName + "网站修改！");
                } else if (activity.captchaResponse.data.process_code.equals("10004")) {
                    activity.dismissProgress();
                    activity.showAlertDialog("动态密码有误！");
                } else if (activity.captchaResponse.data.process_code.equals("10007")) {
                    activity.dismissProgress();
                    activity.showAlertDialog("密码有误，请到" + activity.juName + "网站修改！");
                } else if (activity.captchaResponse.data.process_code.equals("10008")) {
                    activity.dismissProgress();
                    CommerceActivity.clearCaptchaInput(activity);
                    activity.showResultDialog("认证成功！");
                } else if (activity.captchaResponse.data.process_code.equals("20000")) {
                    if (activity.active) {
                        activity.handler.sendEmptyMessage(6);
                    } else {
                        return;
                    }
                } else if (activity.captchaResponse.data.process_code.equals("30000")) {
                    activity.dismissProgress();
                    // Code 30000 shows the server's own content text. Any unlisted code falls
                    // through to the generic login-failure alert.
                    activity.showAlertDialog(activity.captchaResponse.data.content);
                } else {
                    activity.dismissProgress();
                    activity.showAlertDialog("无法登陆，请确认用户名密码！");
                }
                break;

            case 6:
                // The type argument is empty when withoutCaptcha is true and "SUBMIT_CAPTCHA"
                // otherwise. All other arguments match.
                if (activity.withoutCaptcha) {
                    JuxinliApi.getInstance().sendCollectResponse(activity.token, activity.account, activity.password, activity.captcha, "", activity.website);
                } else {
                    JuxinliApi.getInstance().sendCollectResponse(activity.token, activity.account, activity.password, activity.captcha, "SUBMIT_CAPTCHA", activity.website);
                }
                // A new CommerceCollectCallback replaces the shared listener after each send. Its
                // reply posts 5 here.
                JuxinliApi.getInstance().setListener(new CommerceCollectCallback(this));
                // Polling continues only through 5 posting 6 again. Nothing here repeats on a
                // timer.
                break;
        }
    }
}
