/*
 * Settings screen: it shows the memory-cache size with a clear-cache confirmation, opens the
 * contact, about, feedback and change-password screens, checks for updates and logs out. Logout
 * wipes the stored login state and starts the login screen under request 101. When that screen
 * returns with the user logged in again, onActivityResult restores the logged-in controls and sets
 * result 100 for this screen's caller. resultChanged records that re-login so that onDestroy can
 * set the same result. Views are looked up in initListener, and initEvent reads versionText from
 * there.
 */
package com.peldebex.client.mine.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.update.UpdateManager;
import com.peldebex.client.login.LoginActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 类 SettingsActivity
 * 
 *         设置页面
 */
public class SettingsActivity extends BaseActivity {
	private TextView titleText;
	private LinearLayout backLayout;
	private TextView cacheSizeText;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout linkUsLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout changePasswordLayout;
	private RelativeLayout checkUpdateLayout;
	private RelativeLayout aboutUsLayout;
	private TextView versionText;
	private Button logoutButton;
	/**
	 * Set only when onActivityResult sees a re-login; onDestroy reads it.
	 */
	private boolean resultChanged = false;
	
	@Override
	public final void initView() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	public final void initData() {

	}

	@Override
	public final void initListener() {
		// initView only sets the layout, so every view lookup and click binding happens here.
		this.titleText = (TextView) this.findViewById(R.id.txt_title);
		this.titleText.setText("设置");
		this.backLayout = (LinearLayout) findViewById(R.id.layout_back);
		this.backLayout.setVisibility(View.VISIBLE);

		
		this.cacheSizeText = (TextView) this.findViewById(R.id.text_cache_size);
		this.clearCacheLayout = (RelativeLayout) this
				.findViewById(R.id.layout_clear_cache);
		this.linkUsLayout = (RelativeLayout) this
				.findViewById(R.id.layout_link_us);
		this.aboutUsLayout = (RelativeLayout) this.findViewById(R.id.layout_about_us);
		this.feedbackLayout = (RelativeLayout) this
				.findViewById(R.id.layout_feedback);
		// The check-update row carries the id layout_logout; logging out is bound to button_logout
		// instead.
		this.checkUpdateLayout = (RelativeLayout) this
				.findViewById(R.id.layout_logout);
		this.changePasswordLayout = (RelativeLayout) this
				.findViewById(R.id.layout_change_password);
		this.versionText = (TextView) this.findViewById(R.id.text_version);
		this.logoutButton = (Button) this.findViewById(R.id.button_logout);
		this.backLayout.setOnClickListener(this);
		this.clearCacheLayout.setOnClickListener(this);
		this.linkUsLayout.setOnClickListener(this);
		this.aboutUsLayout.setOnClickListener(this);
		this.feedbackLayout.setOnClickListener(this);
		this.checkUpdateLayout.setOnClickListener(this);
		this.changePasswordLayout.setOnClickListener(this);
		this.logoutButton.setOnClickListener(this);
		// 获取当前缓存大小
		double cacheSize = CacheManager.getInstance().getMemoryCacheSize();
		// formatCacheSize treats this value as a byte count.
		this.cacheSizeText.setText(formatCacheSize(cacheSize));
		
		//根据是否登录，显示或隐藏注销及修改密码
		if(!PrefsHelper.getInstance().isLoginIslogin()){
			// Logged-out users see neither the logout button nor the change-password row;
			// onActivityResult brings both back after a login.
			this.logoutButton.setVisibility(View.GONE);
			this.changePasswordLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 101 is the request code that logout passes to startActivityForResult; resultCode is not
		// checked, only the stored login flag.
		if (requestCode == 101) {
			if (PrefsHelper.getInstance().isLoginIslogin()) {
				resultChanged = true;
				// The result must be set before this screen finishes; onDestroy is too late.
				setResult(100);
				this.logoutButton.setVisibility(View.VISIBLE);
				this.changePasswordLayout.setVisibility(View.VISIBLE);
				PrefsHelper.getInstance().setLoadHead(true);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Treats the value as bytes and uses KB up to and including 1 MB, MB above that. Example:
	 * 524288 is 0.5 MB, so 524288 / 1024 = 512 is formatted as 512.00, reparsed by Double and
	 * printed as 512.0 KB. 3670016 gives 3.50 and prints as 3.5 MB. Double.toString drops the
	 * second trailing zero, and exactly 1048576 prints as 1024.0 KB.
	 */
	private static String formatCacheSize(double cacheSize) {
		String size = "";
		double sizeInMb = cacheSize / 1024 / 1024;
		if (sizeInMb <= 1) {
			// Locale.US keeps the decimal separator a period, so the formatted text parses back as
			// a Double in any device locale.
			DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
			size = new Double(decimalFormat.format(cacheSize / 1024)).toString() + " KB";
		} else {
			 DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
			 size = new Double(decimalFormat.format(cacheSize / 1024 /
			 1024)).toString() + " MB";
		}
		return size;
	}

	@Override
	public final void initEvent() {
		// versionText must already have been looked up in initListener.
		this.versionText.setText("当前版本 V " + app.getVersionName());
	}

	/**
	 * 清除缓存
	 */
	public final void clearCache() {
		// The label is recomputed from the cache after clearing rather than set to zero.
		CacheManager.getInstance().clearMemoryCache();
		double cacheSize = CacheManager.getInstance().getMemoryCacheSize();
		this.cacheSizeText.setText(formatCacheSize(cacheSize));

		this.showToast("清除成功！");
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.layout_back:// 标题栏左上角返回按钮
			finish();
			break;
		case R.id.layout_clear_cache:// 清除缓存维护
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("友情提示");
			builder.setMessage("您确定清除图片等缓存吗？");
			builder.setPositiveButton("确定", new ClearCacheDialogListener(
					this));
			builder.setNegativeButton("取消", null);

			AlertDialog dialog = builder.create();
			// Outside taps don't close it; Cancel has a null listener, so it only dismisses.
			dialog.setCanceledOnTouchOutside(false);

			Window window = dialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// Gives a slightly translucent dialog over a 70 percent dim of the screen behind it.
			lp.alpha = 0.97f;
			lp.dimAmount = 0.7f;
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setWindowAnimations(R.style.AnimBottom);

			dialog.show();
			break;
		case R.id.layout_link_us:// 联系我们
			this.openActivity(LinkUsActivity.class);
			break;
		case R.id.layout_about_us:// 关于我们
			this.openActivity(AboutUsActivity.class);
			break;
		case R.id.layout_feedback:// 意见反馈
			this.openActivity(FeedbackActivity.class);
			break;
		case R.id.layout_change_password://修改密码
			this.openActivity(ChangePpasswordActivity.class);
			break;
		case R.id.layout_logout:// 检查更新
			PrefsHelper.getInstance().setClick(false);
			UpdateManager.getInstance(this).checkUpdate(true);
			break;
		case R.id.button_logout:// 退出登录
			logout();			
			break;
		}
	}
	
	/**
	 * Clears the stored credentials and profile flags first, then launches the login screen under
	 * request 101 with the extra logout=logout.
	 */
	private void logout() {
		PrefsHelper.getInstance().setLoginIslogin(false);
		PrefsHelper.getInstance().setPassword("");
		PrefsHelper.getInstance().setUserId("");

		PrefsHelper.getInstance().setInfoHome(false);
		PrefsHelper.getInstance().setInfoPerson(false);
		PrefsHelper.getInstance().setInfoStudent(false);
		PrefsHelper.getInstance().setUploadImage(false);
		PrefsHelper.getInstance().setJuxinliData(false);
		PrefsHelper.getInstance().setFastAttestation(true);
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("logout",
				"logout");
		startActivityForResult(intent, 101);

		// These lines still run right away, because startActivityForResult returns before the
		// login screen appears.
		PrefsHelper.getInstance().setLoadHead(true);
		this.logoutButton.setVisibility(View.GONE);
		this.changePasswordLayout.setVisibility(View.GONE);

		// This screen stays below the login screen, so onActivityResult gets request 101.

	}

	@Override
	protected void onDestroy() {
		// When a re-login occurred, sets result 100 again before the superclass teardown.
		if(resultChanged){
			this.setResult(100);
			this.finish();
		}
		
		super.onDestroy();
	}
}
