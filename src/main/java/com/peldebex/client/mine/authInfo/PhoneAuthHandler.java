/*
 * Runs the carrier authorization flow for PhoneAuthActivity with the same message codes as the
 * e-commerce handler. Code 2 checks the session reply, 6 sends credentials and installs a collect
 * callback, 5 branches on process_code, 3 and the error branches show alerts, and 4 ends the step.
 * When the reply in 4 is not finished, the user goes to CommerceActivity with the identity, token
 * and next site, so the carrier step leads into the e-commerce step.
 */
package com.peldebex.client.mine.authInfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.peldebex.client.mine.authInfo.api.JuxinliApi;
import com.peldebex.client.mine.authInfo.parser.AttestationParser;
import com.peldebex.client.mine.authInfo.parser.CaptchaParser;

/**
 * 运营商处理器
 */
final class PhoneAuthHandler extends Handler {
    /**
     * Shared state lives in the activity's fields, which both the callbacks and this handler read
     * and write.
     */
    final PhoneAuthActivity activity;

    PhoneAuthHandler(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes without a case are ignored.
        switch (msg.what) {

            case 2:
                // Parses the attestationReply stored by the session and account callbacks. Success
                // with data true posts 6 and false posts 3. No success, or no reply, posts 3.
                activity.attestationResponse = AttestationParser.parseAttestation(activity.attestationReply);
                if (activity.attestationResponse.data != null && activity.attestationResponse.data.success) {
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
                // Closes the progress indicator and shows a generic failure alert.
                activity.dismissProgress();
                activity.showAlertDialog("亲，认证出了一点小问题！");
                break;

            case 4:
                // The null check covers the case where no result dialog was ever created.
                if (activity.resultDialog != null && activity.resultDialog.isShowing()) {
                    activity.resultDialog.dismiss();
                }
                // Reads the captchaResponse set by case 5. If finish is set, the success screen
                // opens with GoodsInfo.
                if (activity.captchaResponse.data.finish) {
                    Bundle bundle = new Bundle();
                    bundle.putString("GoodsInfo", activity.goodsInfo);
                    activity.openActivity(AuthInfoSuccessActivity.class, bundle);
                    activity.finish();
                } else {
                    // Otherwise the identity, token, next website and site name go to
                    // CommerceActivity under the auth_ keys, along with GoodsInfo. This activity
                    // closes in both branches.
                    Bundle bundle = new Bundle();
                    bundle.putString("auth_name", activity.name);
                    bundle.putString("auth_phone", activity.phone);
                    bundle.putString("auth_card", activity.card);
                    bundle.putString("auth_token", activity.token);
                    bundle.putString("auth_website", activity.captchaResponse.data.website);
                    bundle.putString("auth_Ju_name", activity.captchaResponse.data.name);
                    bundle.putString("GoodsInfo", activity.goodsInfo);
                    activity.openActivity(CommerceActivity.class, bundle);
                    activity.finish();
                }
                break;

            case 5:
                // Parses the collectReply that PhoneAuthCollectCallback stores before posting 5.
                // Each branch handles one process_code string.
                activity.captchaResponse = CaptchaParser.parseCaptcha(activity.collectReply);
                // Codes 0 and 20000 keep polling by posting 6 while the activity is active.
                // Otherwise the method returns and polling stops.
                if (activity.captchaResponse.data.process_code.equals("0")) {
                    if (activity.active) {
                        activity.handler.sendEmptyMessage(6);
                    } else {
                        return;
                    }
                } else if (activity.captchaResponse.data.process_code.equals("10000")) {
                    // Codes 10000, 10001 and 10008 show the success result dialog. 10008 also
                    // clears the captcha input.
                    activity.dismissProgress();
                    activity.showResultDialog("认证成功！");
                } else if (activity.captchaResponse.data.process_code.equals("10001")) {
                    activity.dismissProgress();
                    activity.showResultDialog("认证成功！");
                } else if (activity.captchaResponse.data.process_code.equals("10002")) {
                    // Code 10002 asks for the SMS code. It shows the captcha row, clears and
                    // requires the code, and re-enables submit.
                    activity.dismissProgress();
                    activity.showToast("请输入动态密码！");
                    activity.captchaLayout.setVisibility(View.VISIBLE);
                    // Removing queued 6 messages stops a pending poll while the user enters the
                    // code.
                    activity.handler.removeMessages(6);
                    PhoneAuthActivity.clearCaptchaInput(activity);
                    PhoneAuthActivity.requireCaptcha(activity);
                    PhoneAuthActivity.allowSubmit(activity);
                } else if (activity.captchaResponse.data.process_code.equals("10003")) {
                    // Codes 10003 and 10007 show the same alert naming the carrier in phoneName.
                    // 10004 reports a wrong dynamic code.
                    activity.dismissProgress();
                    activity.showAlertDialog("密码有误，请到" + activity.phoneName + "营业厅修改！");
                } else if (activity.captchaResponse.data.process_code.equals("10004")) {
                    activity.dismissProgress();
                    activity.showAlertDialog("动态密码有误！");
                } else if (activity.captchaResponse.data.process_code.equals("10007")) {
                    activity.dismissProgress();
                    activity.showAlertDialog("密码有误，请到" + activity.phoneName + "营业厅修改！");
                } else if (activity.captchaResponse.data.process_code.equals("10008")) {
                    activity.dismissProgress();
                    PhoneAuthActivity.clearCaptchaInput(activity);
                    activity.showResultDialog("认证成功！");
                } else if (activity.captchaResponse.data.process_code.equals("20000")) {
                    if (activity.active) {
                        activity.handler.sendEmptyMessage(6);
                    } else {
                        return;
                    }
                } else if (activity.captchaResponse.data.process_code.equals("30000")) {
                    activity.dismissProgress();
                    // Code 30000 shows the server's content text. Any unlisted code gets the
                    // generic login-failure alert.
                    activity.showAlertDialog(activity.captchaResponse.data.content);
                } else {
                    activity.dismissProgress();
                    activity.showAlertDialog("无法登陆，请确认用户名密码！");
                }
                break;

            case 6:
                // Sends "" as the type when withoutCaptcha is true and "SUBMIT_CAPTCHA" otherwise.
                // The inputs are read from the activity at send time.
                if (activity.withoutCaptcha) {
                    JuxinliApi.getInstance().sendCollectResponse(activity.token, activity.account, activity.password, activity.captcha, "", activity.website);
                } else {
                    JuxinliApi.getInstance().sendCollectResponse(activity.token, activity.account, activity.password, activity.captcha, "SUBMIT_CAPTCHA", activity.website);
                }
                // A new PhoneAuthCollectCallback replaces the shared listener after each send. Its
                // reply posts 5 here.
                JuxinliApi.getInstance().setListener(new PhoneAuthCollectCallback(this));
                break;
        }
    }
}
