/*
 * Handles the help info result. On errorCode 0 it shows the goumai entries and keeps goumai and
 * huankuan as the two tab lists; otherwise it shows the message.
 */
package com.peldebex.client.help;

import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.help.bean.AnswerResponse;

final class HelpDataCallback implements ResultCallback {
	final HelpActivity activity;
	HelpDataCallback(HelpActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onResult(Object result, String rawResponse) {
		AnswerResponse answerResponse  = (AnswerResponse)result;
		activity.dismissProgress();
		if(answerResponse != null){
			if(answerResponse.errorCode == 0){
				activity.displayed.addAll(answerResponse.goumai);
				activity.buyItems = answerResponse.goumai;
				activity.repayItems = answerResponse.huankuan;
			}else{
				activity.showToast(answerResponse.message);
			}
		}
		// Sent even for a null or failed result, so the list is always rebuilt and loadTab(0)
		// runs.
		activity.handler.sendEmptyMessage(3);
	}
	
}
