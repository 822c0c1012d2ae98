package com.peldebex.client.mine.authInfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.authInfo.model.UserTokenResponse;
import com.peldebex.client.mine.authInfo.parser.UserTokenParser;

final class AuthInfoIndexHandler extends Handler {
	final AuthInfoIndexActivity activity;
	AuthInfoIndexHandler(AuthInfoIndexActivity activity){super(); this.activity = activity;}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// When idCardNumber is blank, nothing is parsed and message 2 is sent instead.
		case 1:
			if(!StringUtils.isBlank(activity.idCardNumber)){
				UserTokenParser parser = new UserTokenParser();
				activity.authInfoRequest = new UserTokenResponse();
				// The parse result replaces the UserTokenResponse created on the line above.
				activity.authInfoRequest = UserTokenParser.parseUserToken(activity.idCardNumber);
				activity.realName = activity.authInfoRequest.data.token;
				activity.extraInfo = activity.authInfoRequest.data.website;
				activity.remark = activity.authInfoRequest.data.category;
				// With a blank token no page is opened, and message 2 reports the problem.
				if(StringUtils.isBlank(activity.realName)){
					activity.handler.sendEmptyMessage(2);
					return;
				}
				Bundle data = new Bundle();
				data.putString("auth_name", activity.authName);
				data.putString("auth_phone", activity.authPhone);
				data.putString("auth_card", activity.authCard);
				data.putString("auth_token", activity.realName);
				data.putString("auth_website", activity.extraInfo);
				// The same name goes under both title keys, because each target page reads a
				// different one.
				data.putString("auth_phone_name", activity.authInfoRequest.data.name);  
				data.putString("auth_Ju_name",  activity.authInfoRequest.data.name);
				data.putString("GoodsInfo", activity.goodsInfo);
				// A category of "mobile" in any case opens PhoneAuthActivity. Anything else opens
				// CommerceActivity. remark must not be null here.
				if(activity.remark.equalsIgnoreCase("mobile")){
					activity.openActivity(PhoneAuthActivity.class, data);
				}else {
					activity.openActivity(CommerceActivity.class, data);
				}
				// The index page finishes once the auth page is opened.
				activity.finish();
			}else {
				activity.handler.sendEmptyMessage(2);
			}
			break;

		case 2:
			activity.dismissProgress();
			activity.showMessageDialog("亲，认证出了一点小问题！");
			break;
		// This copies the stored identity values into the three inputs.
		case 3:
			activity.nameInput.setText(activity.authName);
			activity.phoneInput.setText(activity.authPhone);
			activity.cardInput.setText(activity.authCard);
			break;
		}
	}

}
