/*
 * Drives the avatar flow of the 我的 hub under Robolectric. A tap on the avatar opens a picture
 * dialog, and the chosen item starts a camera or gallery intent for a result. The test then writes
 * a real JPEG where the app will look, feeds RESULT_OK back through MainTabActivity, and polls the
 * result dialog's text. The providers registered under MediaStore.AUTHORITY answer media store
 * calls in the device's place. GalleryStandIn.photo is static state shared by the test and the
 * provider, so it must be set before the result is delivered.
 */
package com.peldebex.client.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.peldebex.client.MainTabActivity;
import com.peldebex.client.R;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.mine.about.AboutMeActivity;
import com.peldebex.client.mine.view.AvatarImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AvatarTest extends MineTestBase {

	/**
	 * Device stand-in: the media store, which the system asks to scan the camera's output file
	 * when the app passes a file address (target SDK 19); the address stays the file.
	 */
	public static class MediaStoreStandIn extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/** The gallery's media store: the picked picture's row, its path in the DATA column. */
	public static class GalleryStandIn extends MediaStoreStandIn {
		static File photo;

		@Override
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media._ID,
					MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA});
			rows.addRow(new Object[] {5, photo.getName(), photo.getPath()});
			return rows;
		}
	}

	/** The device's photo stand-in: a real JPEG of noise, as a camera would write it. */
	private static void writePhoto(File file) throws Exception {
		// 800x600 gives the 4:3 shape that the camera test checks later (width greater than
		// height) and the 400 px width after half-size decoding.
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		// A fixed seed of 7 makes every run write the same pixels.
		Random random = new Random(7);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				image.setRGB(x, y, random.nextInt(0xffffff));
			}
		}
		// The target directory may not exist yet, so its parents are created before writing.
		file.getParentFile().mkdirs();
		// ImageIO.write returns false when no writer handles the format; the assertion makes that
		// a failure rather than a missing file.
		assertTrue(ImageIO.write(image, "jpg", file));
	}

	/** Taps the avatar and picks the item of the picture dialog; returns what it started. */
	private static ShadowActivity.IntentForResult pick(MainTabActivity main, AboutMeActivity hub, int item) {
		// The item index selects the source: these tests use 1 for the camera and 0 for the
		// gallery. The started intent is read from main, which hosts the hub, because that is
		// where it is recorded.
		hub.findViewById(R.id.iv_aboutme_user_img).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(item);
		return shadowOf(main).getNextStartedActivityForResult();
	}

	private static String resultDialogText() {
		// Returns null while the latest dialog has no tap_message view, so waitFor can keep
		// polling until the result dialog appears.
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView message = (TextView) dialog.findViewById(R.id.tap_message);
		return message == null ? null : message.getText().toString();
	}

	@Test
	public void cameraPhotoIsUploadedShownAndReturnedNextTime() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
		Store.User user = loggedIn("13777000011", "pass11");
		MainTabActivity main = openMineTab();
		AboutMeActivity hub = hub(main);
		// No avatar yet
		waitFor(() -> "".equals(avatarUrl(hub)));
		// Item 1 must start ACTION_IMAGE_CAPTURE.
		ShadowActivity.IntentForResult camera = pick(main, hub, 1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test acts as the camera and writes the photo at the EXTRA_OUTPUT path; getPath only
		// points at that file because the Uri is a file Uri.
		writePhoto(new File(output.getPath()));

		// The data intent is null, so the app has to read the photo from the output path it chose
		// itself.
		shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
		waitFor(() -> "上传成功".equals(resultDialogText()));
		assertNotNull(user.avatar);
		AvatarImageView avatar = (AvatarImageView) hub.findViewById(R.id.iv_aboutme_user_img);
		// The chosen photo itself (decoded at half size), not the server's address
		assertNull(avatar.getImageURL());
		// The 800 px wide photo decoded at half size gives 800 / 2 = 400.
		assertEquals(400, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());

		// A new tab host and hub load the account again, so the avatar now comes from the address
		// the server stored.
		AboutMeActivity next = hub(openMineTab());
		waitFor(() -> user.avatar.equals(avatarUrl(next)));
		// The uploaded 4:3 photo comes back from the server (a placeholder would be square); Volley's
		// ImageLoader delivers it after a short clock delay.
		AvatarImageView shown = (AvatarImageView) next.findViewById(R.id.iv_aboutme_user_img);
		waitFor(() -> {
			// Each poll advances the main looper clock by 200 ms, so deliveries posted with a
			// delay get to run.
			ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
			Bitmap picture = ((BitmapDrawable) shown.getDrawable()).getBitmap();
			return picture.getWidth() > picture.getHeight();
		});
		assertEquals("13777000011", text(next, R.id.tv_aboutme_login));
	}

	@Test
	public void galleryPictureIsUploaded() throws Exception {
		Robolectric.setupContentProvider(GalleryStandIn.class, MediaStore.AUTHORITY);
		Store.User user = loggedIn("13777000013", "pass13");
		MainTabActivity main = openMineTab();
		AboutMeActivity hub = hub(main);
		waitFor(() -> "".equals(avatarUrl(hub)));
		ShadowActivity.IntentForResult gallery = pick(main, hub, 0);
		GalleryStandIn.photo = new File(hub.getCacheDir(), "picked.jpg");
		writePhoto(GalleryStandIn.photo);

		// Id 5 matches the one row the provider returns.
		Uri picked = Uri.parse("content://" + MediaStore.AUTHORITY + "/external/images/media/5");
		shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		waitFor(() -> "上传成功".equals(resultDialogText()));
		assertNotNull(user.avatar);
	}

	@Test
	public void refusedUploadSaysSo() throws Exception {
		// Logged in on the device under an account the server no longer has.
		PrefsHelper.setUserId("999999");
		PrefsHelper.setAccount("13777000012");
		PrefsHelper.setLoginIslogin(true);
		MainTabActivity main = openMineTab();
		AboutMeActivity hub = hub(main);
		waitFor(() -> "999999".equals(text(hub, R.id.tv_aboutme_login)));
		ShadowActivity.IntentForResult gallery = pick(main, hub, 0);
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		File photo = new File(hub.getCacheDir(), "gallery.jpg");
		writePhoto(photo);

		// The gallery result carries a plain file Uri rather than a content Uri, so no provider is
		// involved here.
		shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		waitFor(() -> "上传头像失败，重新上传！".equals(resultDialogText()));
	}
}
