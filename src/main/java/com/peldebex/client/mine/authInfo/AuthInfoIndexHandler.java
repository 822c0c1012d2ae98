/*
 * Drives AuthInfoIndexActivity from its message queue. Message 1 parses the stored token reply and
 * forwards the user's details to the phone or commerce screen. Message 2 dismisses progress and
 * shows the error dialog, and message 3 copies the stored name, phone and card into the inputs. It
 * reads and writes the activity's fields directly, so tokenReply must be stored before message 1
 * is sent.
 */
package com.peldebex.client.mine.authInfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.authInfo.parser.UserTokenParser;

final class AuthInfoIndexHandler extends Handler {
	final AuthInfoIndexActivity activity;
	AuthInfoIndexHandler(AuthInfoIndexActivity activity){super(); this.activity = activity;}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// When tokenReply is blank, nothing is parsed and message 2 is sent instead.
		case 1:
			if(!StringUtils.isBlank(activity.tokenReply)){
				activity.tokenResponse = UserTokenParser.parseUserToken(activity.tokenReply);
				// Token, website and category are copied to the activity before the token is
				// checked, so they stay set even when the flow stops at message 2.
				activity.authToken = activity.tokenResponse.data.token;
				activity.website = activity.tokenResponse.data.website;
				activity.category = activity.tokenResponse.data.category;
				if(StringUtils.isBlank(activity.authToken)){
					activity.handler.sendEmptyMessage(2);
					return;
				}
				// The keys in this bundle are the ones PhoneAuthActivity and CommerceActivity read
				// in their setup.
				Bundle data = new Bundle();
				data.putString("auth_name", activity.authName);
				data.putString("auth_phone", activity.authPhone);
				data.putString("auth_card", activity.authCard);
				data.putString("auth_token", activity.authToken);
				data.putString("auth_website", activity.website);
				// Both keys get the same parsed name: PhoneAuthActivity reads auth_phone_name for
				// its title, and CommerceActivity reads auth_Ju_name.
				data.putString("auth_phone_name", activity.tokenResponse.data.name);  
				data.putString("auth_Ju_name",  activity.tokenResponse.data.name);
				data.putString("GoodsInfo", activity.goodsInfo);
				// A category of "mobile" in any case opens PhoneAuthActivity. Anything else opens
				// CommerceActivity. category must not be null here.
				if(activity.category.equalsIgnoreCase("mobile")){
					activity.openActivity(PhoneAuthActivity.class, data);
				}else {
					activity.openActivity(CommerceActivity.class, data);
				}
				// Finishing after opening the next screen takes this one off the back stack.
				activity.finish();
			}else {
				activity.handler.sendEmptyMessage(2);
			}
			break;

		case 2:
			activity.dismissProgress();
			activity.showMessageDialog("亲，认证出了一点小问题！");
			break;
		case 3:
			activity.nameInput.setText(activity.authName);
			activity.phoneInput.setText(activity.authPhone);
			activity.cardInput.setText(activity.authCard);
			break;
		}
	}

}
