/*
 * Hosts the app's five main screens as embedded activities inside a TabHost and keeps the bottom
 * bar's icons and label colours in step with the selected tab. onCreate builds the tabs in a fixed
 * order, and updateTabIcons relies on that order. It also installs MainTabChangeListener to
 * repaint the bar on each switch and starts an update check. Back presses use a two-step exit: the
 * first sets the exiting flag and sends a delayed message to MainTabHandler, which clears it, and
 * a second press inside that window exits the app. Lifecycle callbacks and activity results are
 * passed on to the embedded activities through the LocalActivityManager.
 */
package com.peldebex.client;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.peldebex.client.category.CategoriesActivity;
import com.peldebex.client.framwork.activity.ActivityRegistry;
import com.peldebex.client.framwork.update.UpdateManager;
import com.peldebex.client.help.HelpActivity;
import com.peldebex.client.home.HomeActivity;
import com.peldebex.client.loan.loanActivity;
import com.peldebex.client.mine.about.AboutMeActivity;

public class MainTabActivity extends Activity {
	/**
	 * Holds the tab activity that last received a forwarded result and is reassigned each time a
	 * result is forwarded.
	 */
	private ActivityResultListener activityResultListener;
	/**
	 * Runs the embedded tab activities. It is created in onCreate before tabHost.setup, which
	 * needs it to host tab content given as intents.
	 */
	private LocalActivityManager localActivityManager;

	private TabWidget tabWidget;

	/**
	 * Package-visible so MainTabChangeListener can read the current tab index.
	 */
	TabHost tabHost;
	/** 是否处于退出的过渡阶段 */
	boolean exiting;
	/**
	 * Delivers the reset of exiting two seconds after the first back press.
	 */
	Handler exitHandler = new MainTabHandler(this);

	/**
	 * Repaints every tab button: the one at index tabSelected gets white text and its selected
	 * icon, and the rest get the unselected colour and plain icon. The case numbers follow the
	 * order in which onCreate adds tabs, so adding or reordering tabs needs matching cases. For
	 * example, updateTabIcons(2) highlights the third tab and resets tabs 0, 1, 3 and 4.
	 */
	final void updateTabIcons(int tabSelected) {
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			View tabView = tabWidget.getChildAt(i);
			ImageView icon = (ImageView) tabView.findViewById(R.id.tab_icon);
			TextView label = (TextView) tabView
					.findViewById(R.id.tv_tab_button_text);
			if (tabSelected == i) {
				label.setTextColor(getResources().getColor(R.color.white));
				switch (i) {
				case 0:
					icon.setImageResource(R.drawable.footbar_home_selected);
					break;
				case 1:
					icon.setImageResource(R.drawable.footbar_classification_selected);
					break;
				case 2:
					icon.setImageResource(R.drawable.footbar_glh_selected);
					break;
				case 3:
					icon.setImageResource(R.drawable.footbar_help_selected);
					break;
				case 4:
					icon.setImageResource(R.drawable.footbar_wd_selected);
					break;

				}
			} else {
				label.setTextColor(getResources().getColor(
						R.color.unselected_textview_text_color));
				switch (i) {
				case 0:
					icon.setImageResource(R.drawable.footbar_home);
					break;
				case 1:
					icon.setImageResource(R.drawable.footbar_classification);
					break;
				case 2:
					icon.setImageResource(R.drawable.footbar_glh);
					break;
				case 3:
					icon.setImageResource(R.drawable.footbar_help);
					break;
				case 4:
					icon.setImageResource(R.drawable.footbar_wd);
					break;
				}
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down of BACK is handled here. It returns false without calling super, so
		// this press never reaches the default back handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// First press: set the flag and schedule message 0 for 2000 ms later. MainTabHandler
			// then clears the flag, so a press after that window starts over.
			if (!exiting) {
				exiting = true;
				Toast.makeText(this.getApplicationContext(), "再按一次退出示例商城",
						Toast.LENGTH_SHORT).show();
				exitHandler.sendEmptyMessageDelayed(0, 2000);
			} else {
				// Second press while exiting is still true, which means within two seconds of the
				// first.
				ActivityRegistry.getInstance().exitApp(this);
			}
			return false;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results arrive at the host activity, so they are handed to the tab activity now shown
		// when it implements ActivityResultListener. super is called either way.
		if (localActivityManager.getCurrentActivity() instanceof ActivityResultListener) {
			activityResultListener = (ActivityResultListener) localActivityManager
					.getCurrentActivity();
			activityResultListener.deliverResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.maintab_activity);
		// Registers the host so ActivityRegistry.exitApp can finish it on exit.
		ActivityRegistry.getInstance().register(this);
		// True puts the manager in single mode, where only one embedded activity is resumed at a
		// time.
		localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(savedInstanceState);
		tabHost = (TabHost) findViewById(R.id.maintabhost);
		tabHost.setup(localActivityManager);
		tabWidget = tabHost.getTabWidget();

		// Each tab inflates the same button layout and sets its own label, and that label string
		// is also used as the tab id.
		View homeTab = LayoutInflater.from(this).inflate(
				R.layout.maintab_button, null);
		((TextView) homeTab.findViewById(R.id.tv_tab_button_text))
				.setText("首页");
		Intent homeIntent = new Intent(this, HomeActivity.class);
		tabHost.addTab(tabHost.newTabSpec("首页").setIndicator(homeTab)
				.setContent(homeIntent));

		View categoriesTab = LayoutInflater.from(this).inflate(
				R.layout.maintab_button, null);
		((TextView) categoriesTab.findViewById(R.id.tv_tab_button_text))
				.setText("分类");
		Intent categoriesIntent = new Intent(this, CategoriesActivity.class);
		tabHost.addTab(tabHost.newTabSpec("分类").setIndicator(categoriesTab)
				.setContent(categoriesIntent));

		View loanTab = LayoutInflater.from(this).inflate(
				R.layout.maintab_button, null);
		((TextView) loanTab.findViewById(R.id.tv_tab_button_text))
				.setText("给你花");
		Intent loanIntent = new Intent(this, loanActivity.class);
		tabHost.addTab(tabHost.newTabSpec("给你花").setIndicator(loanTab)
				.setContent(loanIntent));
		
		View helpTab = LayoutInflater.from(this).inflate(
				R.layout.maintab_button, null);
		((TextView) helpTab.findViewById(R.id.tv_tab_button_text))
				.setText("帮助");
		Intent helpIntent = new Intent(this, HelpActivity.class);
		tabHost.addTab(tabHost.newTabSpec("帮助").setIndicator(helpTab)
				.setContent(helpIntent));

		View aboutTab = LayoutInflater.from(this).inflate(
				R.layout.maintab_button, null);
		((TextView) aboutTab.findViewById(R.id.tv_tab_button_text))
				.setText("我的");
		Intent aboutIntent = new Intent(this, AboutMeActivity.class);
		tabHost.addTab(tabHost.newTabSpec("我的").setIndicator(aboutTab)
				.setContent(aboutIntent));
		// Set after all tabs are added. updateTabIcons(0) then paints the starting state, because
		// the first tab begins selected.
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
		updateTabIcons(0);
		// 检查更新
		UpdateManager.getInstance(this).checkUpdate(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		// 子页面随宿主暂停
		localActivityManager.dispatchPause(isFinishing());
		// Paired with StatService.onResume in onResume.
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 子页面随宿主恢复
		localActivityManager.dispatchResume();
		StatService.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// 子页面随宿主销毁
		localActivityManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}
}
