/*
 * Lets the user submit a 学信网 username and password. After trimming and checking both values and
 * confirming the network is available, it shows progress and sends uploadXuexin with the stored
 * user id, handing the reply to XuexinResultCallback. showMessageDialog shows a result dialog and
 * posts message 0 to XuexinHandler two seconds later.
 */
package com.peldebex.client.mine.authInfo;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StringUtils;

/**
 * 学信网认证
 */
public class XuexinActivity extends BaseActivity {
	private LinearLayout backButton;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private TextView titleView;
	private Button submitButton;
    private String username;
    private String password;
    Dialog resultDialog; 
	
	/**
	 * Receives the message 0 that showMessageDialog posts after 2000 ms.
	 */
	private Handler handler = new XuexinHandler(this);
	
	@Override
	public final void initData() {

	}

	@Override
	public final void initEvent() {

	}

	@Override
	public final void initView() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_xuexin);		
	}

	@Override
	public final void initListener() {
		titleView = (TextView)findViewById(R.id.widget_head_title);
		backButton = (LinearLayout)findViewById(R.id.back_layout);
		titleView.setText("学信认证");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		usernameEdit = (EditText)findViewById(R.id.xuexin_et_account);
		passwordEdit = (EditText)findViewById(R.id.xuexin_password_view);
		submitButton = (Button) findViewById(R.id.xuexin_submit_btn);
		submitButton.setOnClickListener(this);
	}

	/**
	 * The icon is tap_true for every message, so only the text varies.
	 */
	public final void showMessageDialog(String message){
		resultDialog = new Dialog(this,R.style.ImgCodeDialogTheme);
        resultDialog.setContentView(R.layout.book_dialog);
        resultDialog.show();
        ImageView imageView = (ImageView) resultDialog.findViewById(R.id.tap_icon);
        TextView msgTV = (TextView) resultDialog.findViewById(R.id.tap_message);
        msgTV.setText(message);
        imageView.setBackgroundResource(R.drawable.tap_true);
        handler.sendEmptyMessageDelayed(0, 2000);
	}

	@Override
	public void onClickEvent(View v) {
		switch(v.getId()){
		case R.id.back_layout:
			finish();
			break;
		case R.id.xuexin_submit_btn:
			// Trimming makes whitespace-only input count as blank and keeps surrounding spaces out
			// of the request.
			username = usernameEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();
			if (StringUtils.isBlank(username)) {
				showToast("请输入学信网用户名！");
				return;
			}
			if (StringUtils.isBlank(password)) {
				showToast("请输入学信网密码！");
				return;
			}
        	// The network check comes after the input checks and before showProgress, so an
        	// offline tap shows only a toast.
        	if (!NetworkUtils.isNetworkAvailable(this)) {
				showToast(R.string.net_unavailable);
				return;
			}
        	showProgress("正在请求...");
        	// The user id is read from PrefsHelper at tap time rather than kept in a field.
        	String userId = PrefsHelper.getInstance().getUserId();
			sendRequest(ApiRequests.getInstance().uploadXuexin(userId, username, password), new XuexinResultCallback(this));
			break;
		}
	}

}
