/*
 * Base for screens. onCreate runs setup in a fixed order: it registers the activity in
 * ActivityRegistry and drops the title bar, then calls initView, initData (when autoLoad),
 * initListener and initEvent. A click goes to onClickEvent and then the view is briefly disabled
 * by ViewClickDelayer. The class also offers a progress dialog, toasts, activity launch, and
 * requests sent only when the network is up. onStop cancels this activity's requests, and onPause
 * and onResume report to StatService.
 */
package com.peldebex.client.framwork.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.peldebex.client.SoftApplication;
import com.peldebex.client.network.volley.RequestManager;
import com.peldebex.client.framwork.activity.ActivityRegistry;
import com.peldebex.client.framwork.net.RequestData;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.ViewClickDelayer;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
	public static String pageName = "";
	private ProgressDialog progressDialog;
	private ViewClickDelayer clickDelayer;
	private boolean autoLoad = true;
	public SoftApplication app;
	
	public abstract void initView();
	public abstract void initData();
	public abstract void initListener();
	public abstract void initEvent();
	public abstract void onClickEvent(View v);

	@Override
	public void onClick(View v) {
		this.onClickEvent(v);
		// The handler runs first; the view is blocked only afterwards.
		this.clickDelayer.disableTemporarily(v);
	}

	/**
	 * Failures are printed, not thrown.
	 */
	protected final void showKeyboard(View view) {
		try {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void showProgress(String message) {
		// Any dialog still on screen is dismissed and dropped, so at most one shows at a time.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		// The back key cancels the dialog; touches outside it do not.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		try {
			progressDialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as showProgress(String), with a built-in loading message.
	 */
	public final void showProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在加载请稍后...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		try {
			progressDialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	public final void dismissProgress() {
		// The reference is kept; the next showProgress replaces it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public final void showToast(String content) {
		Toast toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
		// The toast sits centred, 100 pixels above the bottom.
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
		toast.show();
	}

	public final void showToast(int resId) {
		Toast toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
		toast.show();
	}

	public final void openActivity(Class<?> pClass) {
		this.openActivity(pClass, null);
	}

	public final void openActivity(Class<?> pClass, Bundle bundle) {
		Intent intent = new Intent(this, pClass);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	// 仅在网络可用时发送请求
	public final void sendRequest(RequestData rd,
			ResultCallback callback) {
		// With no network the request is dropped and the callback is never called. app must
		// already be set by onCreate.
		if (NetworkUtils.isNetworkAvailable(app)) {
			SoftApplication.runTask(rd, callback);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application class must be SoftApplication, or this cast throws.
		this.app = (SoftApplication) getApplicationContext();
		ActivityRegistry.getInstance();
		ActivityRegistry.register(this);
		// A window feature must be requested before any content is added, so this comes before
		// initView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Created before listeners are attached, since onClick uses it on every click.
		this.clickDelayer = new ViewClickDelayer();
		initView();
		if (this.autoLoad) {
			initData();
		}
		initListener();
		initEvent();
	}


	@Override
	protected void onStop() {
		super.onStop();
		// Pending responses are not delivered once the screen is stopped.
		RequestManager.cancelRequests(this);
	}

	@Override
	protected void onDestroy() {
		ActivityRegistry.getInstance();
		// Unregisters before the framework's own teardown.
		ActivityRegistry.unregister(this);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
