package com.peldebex.client.mine.about;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldebex.client.ActivityResultListener;
import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.upload.UploadFile;
import com.peldebex.client.framwork.upload.UploadManager;
import com.peldebex.client.framwork.util.BitmapUtils;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StorageUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.login.LoginActivity;
import com.peldebex.client.mine.authInfo.AuthInfoActivity;
import com.peldebex.client.mine.bill.BillActivity;
import com.peldebex.client.mine.collect.CollectActivity;
import com.peldebex.client.mine.info.EditAddressActivity;
import com.peldebex.client.mine.info.InfoActivity;
import com.peldebex.client.mine.news.NewsActivity;
import com.peldebex.client.mine.order.OrderActivity;
import com.peldebex.client.mine.settings.SettingsActivity;
import com.peldebex.client.mine.view.AvatarImageView;
import com.peldebex.client.mine.view.CustomScrollView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类 AboutMeActivity
 * 
 *         “我的”页面：头像、账号（未登录时为登录入口）、未读消息数和各个个人页面的入口
 */
public class AboutMeActivity extends BaseActivity implements ActivityResultListener {
	/**
	 * Inside MainTabActivity the screens below are started through the tab host, and their results
	 * come back through deliverResult.
	 */
	private static final int REQUEST_LOGIN = 103;
	private static final int REQUEST_SETTINGS = 104;
	private static final int REQUEST_GALLERY = 3021;
	private static final int REQUEST_CAMERA = 3023;
	/**
	 * Camera shots go to peldebexClient/Camera at the external storage root, as in the document
	 * upload.
	 */
	private static final File photoDir = new File(Environment.getExternalStorageDirectory().toString() + "/peldebexClient/Camera");

	AvatarImageView avatarView;
	TextView usernameView;
	TextView newsBadge;
	Dialog dialog;
	/**
	 * Codes: 1 closes the result dialog, 2 shows the badge, 3 shows the avatar at an address, 4
	 * shows a text instead of the account and hides the badge.
	 */
	Handler messageHandler = new StatusHandler(this);
	/**
	 * Receives the compressed avatar from AvatarCompressThread.
	 */
	Handler avatarHandler = new AvatarHandler(this);
	/**
	 * Messages already seen (stored by NewsActivity) and messages on the server.
	 */
	int messageSize;
	int newsCount;
	String userId;
	/**
	 * The picture chosen or taken for the avatar.
	 */
	String photoPath;

	private CustomScrollView scrollView;
	private ImageView headerImage;
	private View userLayout;
	/**
	 * The avatar is fetched once, and again whenever a login or logout sets the LoadHead flag.
	 */
	private boolean avatarLoaded = false;
	private boolean firstResume = true;

	@Override
	public final void initView() {
		setContentView(R.layout.tab_about_me);
	}

	@Override
	public final void initData() {
		userId = PrefsHelper.getInstance().getUserId();
	}

	@Override
	public final void initListener() {
		headerImage = (ImageView) findViewById(R.id.personal_background_image);
		scrollView = (CustomScrollView) findViewById(R.id.personal_scrollView);
		scrollView.setHeaderImage(headerImage);
		userLayout = findViewById(R.id.aboutme_user_no_login);
		avatarView = (AvatarImageView) findViewById(R.id.iv_aboutme_user_img);
		avatarView.setDefaultImageResId(R.drawable.default_image);
		avatarView.setErrorImageResId(R.drawable.default_image);
		usernameView = (TextView) findViewById(R.id.tv_aboutme_login);
		newsBadge = (TextView) findViewById(R.id.iv_aboutme_news_count);

		userLayout.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		findViewById(R.id.ll_mine_collect).setOnClickListener(this);
		findViewById(R.id.ll_mime_order).setOnClickListener(this);
		findViewById(R.id.ll_mime_bill).setOnClickListener(this);
		findViewById(R.id.ll_mime_news).setOnClickListener(this);
		findViewById(R.id.mime_personal_details).setOnClickListener(this);
		findViewById(R.id.mime_auth_info).setOnClickListener(this);
		findViewById(R.id.mime_shipping_address).setOnClickListener(this);
		findViewById(R.id.mime_settings).setOnClickListener(this);
	}

	@Override
	public final void initEvent() {
		showUserInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// initEvent has just shown the state for the first resume. Later ones show it again, as a
		// login, a logout or read messages may have changed it meanwhile.
		if (firstResume) {
			firstResume = false;
		} else {
			showUserInfo();
		}
	}

	/**
	 * Logged out: the default avatar and a login prompt. Logged in: the account, the avatar from
	 * the server and the unread-message badge.
	 */
	final void showUserInfo() {
		userId = PrefsHelper.getInstance().getUserId();
		if (!PrefsHelper.getInstance().isLoginIslogin()) {
			showAvatar("");
			messageHandler.obtainMessage(4, "登录/注册").sendToTarget();
			return;
		}
		usernameView.setText(PrefsHelper.getInstance().getAccount());
		if (!avatarLoaded || PrefsHelper.getInstance().isLoadHead()) {
			avatarLoaded = true;
			PrefsHelper.getInstance().setLoadHead(false);
			sendRequest(ApiRequests.getInstance().getPortrait(userId), new PortraitCallback(this));
		}
		sendRequest(ApiRequests.getInstance().getNewsList(userId), new NewsCountCallback(this));
	}

	/**
	 * A blank path shows the default avatar, any other path the local picture.
	 */
	final void showAvatar(String path) {
		if (StringUtils.isBlank(path)) {
			avatarView.resetView();
			avatarView.setImageResource(R.drawable.default_image);
		} else {
			avatarView.setLocalImage(BitmapUtils.decodeFile(path));
		}
	}

	/**
	 * The dialog closes itself 2 s later (messageHandler code 1).
	 */
	final void showResultDialog(boolean success, String message) {
		dialog = new Dialog(this, R.style.ImgCodeDialogTheme);
		dialog.setContentView(R.layout.book_dialog);
		dialog.show();
		ImageView iconView = (ImageView) dialog.findViewById(R.id.tap_icon);
		TextView messageView = (TextView) dialog.findViewById(R.id.tap_message);
		messageView.setText(message);
		iconView.setBackgroundResource(success ? R.drawable.tap_true : R.drawable.icon_set_fail);
		messageHandler.sendEmptyMessageDelayed(1, 2000);
	}

	/**
	 * Inside the tab host the result goes to MainTabActivity, which hands it to deliverResult.
	 */
	private void startForResult(Intent intent, int requestCode) {
		Activity host = getParent() != null ? getParent() : this;
		host.startActivityForResult(intent, requestCode);
	}

	private void openLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("about", "about");
		startForResult(intent, REQUEST_LOGIN);
	}

	private void showPictureDialog() {
		CharSequence[] items = { "相册中选择", "手机拍摄" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("更换头像");
		builder.setItems(items, new PictureChoiceListener(this));
		builder.create().show();
	}

	final void openGallery() {
		try {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startForResult(intent, REQUEST_GALLERY);
		} catch (ActivityNotFoundException e) {
			showToast("没有找到相册程序");
		}
	}

	final void openCamera() {
		if (!StorageUtils.isExternalStorageWritable()) {
			showToast("没有SDCard");
			return;
		}
		try {
			photoDir.mkdirs();
			String fileName = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
			File photoFile = new File(photoDir, fileName);
			photoPath = photoFile.getPath();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startForResult(intent, REQUEST_CAMERA);
		} catch (ActivityNotFoundException e) {
			showToast("没有照相机程序");
		}
	}

	/**
	 * Compresses photoPath on its own thread; avatarHandler then calls submitInfo.
	 */
	private void uploadAvatar() {
		if (StringUtils.isBlank(photoPath)) {
			showToast("图片路径为空");
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showToast(R.string.network_unavialable);
			return;
		}
		showProgress("正在上传头像...");
		new AvatarCompressThread(this, photoPath).start();
	}

	final void submitInfo(UploadFile file) {
		UploadManager.getInstance(this).upload(ApiRequests.getInstance().uploadPortrait(userId), file,
				new UploadResultCallback(this));
	}

	@Override
	public void deliverResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_GALLERY:
			if (resultCode == RESULT_OK && data != null) {
				photoPath = BitmapUtils.getPathFromUri(data.getData(), getContentResolver());
				uploadAvatar();
			}
			break;
		case REQUEST_CAMERA:
			if (resultCode == RESULT_OK) {
				uploadAvatar();
			}
			break;
		case REQUEST_LOGIN:
		case REQUEST_SETTINGS:
			// A login or logout may have happened
			showUserInfo();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reached only when this screen runs outside the tab host
		super.onActivityResult(requestCode, resultCode, data);
		deliverResult(requestCode, resultCode, data);
	}

	@Override
	public void onClickEvent(View v) {
		int id = v.getId();
		if (id == R.id.mime_settings) {
			startForResult(new Intent(this, SettingsActivity.class), REQUEST_SETTINGS);
			return;
		}
		// Everything else needs an account
		if (!PrefsHelper.getInstance().isLoginIslogin()) {
			openLogin();
			return;
		}
		switch (id) {
		case R.id.iv_aboutme_user_img:
			showPictureDialog();
			break;
		case R.id.ll_mine_collect:
			openActivity(CollectActivity.class);
			break;
		case R.id.ll_mime_order:
			openActivity(OrderActivity.class);
			break;
		case R.id.ll_mime_bill:
			openActivity(BillActivity.class);
			break;
		case R.id.ll_mime_news:
			openActivity(NewsActivity.class);
			break;
		case R.id.mime_personal_details:
			openActivity(InfoActivity.class);
			break;
		case R.id.mime_auth_info:
			openActivity(AuthInfoActivity.class);
			break;
		case R.id.mime_shipping_address:
			openActivity(EditAddressActivity.class);
			break;
		default:
			break;
		}
	}
}
