/*
 * Tests the document upload screen UploadImageActivity with the stub server. Pictures enter
 * through upload(), which taps a row's upload button and picks gallery or camera in the chooser
 * dialog. It then answers the started intent with a real JPEG and waits for the success toast.
 * MediaScanner stands in for the media provider the camera path calls. The tests cover required
 * and optional rows, the leaving rules, a type-list reply given straight to the screen's callback,
 * bound types, and the two order-document lists.
 */
package com.peldebex.client.info;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.mine.upprove.UploadImageActivity;
import com.peldebex.client.mine.upprove.parser.CertificateParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Constructor;

import javax.imageio.ImageIO;

import stubserver.Profiles;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UploadTest extends InfoTestBase {

	/** The device's media scanner, which turns the camera's file:// output into its media entry (here: the file). */
	public static class MediaScanner extends DeviceProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Returns a file URI for the path passed as arg, so the camera output resolves to the
			// file just written.
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}
	}

	/** A real photo file, as the gallery or the camera leaves it. */
	private static File photo(File file) throws Exception {
		// A small 64 by 48 RGB image with one red pixel, written as JPEG, gives the screen a file
		// that decodes as a real photo.
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		image.setRGB(10, 10, 0xff0000);
		file.getParentFile().mkdirs();
		ImageIO.write(image, "jpg", file);
		return file;
	}

	private static UploadImageActivity open(Intent intent, int rows) throws Exception {
		UploadImageActivity a = Robolectric.buildActivity(UploadImageActivity.class, intent).setup().get();
		// The list is filled from the server's reply, so the row count marks the screen as loaded:
		// five for the standard list, two for an order list.
		waitFor(() -> ((ListView) a.findViewById(R.id.list_image)).getAdapter().getCount() == rows);
		return a;
	}

	private static View row(Activity a, int i) {
		ListView list = (ListView) a.findViewById(R.id.list_image);
		// Runs on each call so that the rows match the adapter's current data.
		shadowOf(list).populateItems();
		return list.getChildAt(i);
	}

	/** Uploads a picture for the row: the upload button, then gallery (0) or camera (1). */
	private static void upload(Activity a, int row, int source) throws Exception {
		// Toasts are cleared so that the wait below can only match this upload's success toast.
		ShadowToast.reset();
		row(a, row).findViewById(R.id.btn_upload).performClick();
		choose(source);
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		if (source == 0) {
			assertEquals(Intent.ACTION_PICK, started.intent.getAction());
			File picked = photo(File.createTempFile("gallery", ".jpg"));
			// The gallery answers with the picked file's URI as data.
			shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		} else {
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
			// The camera writes to the EXTRA_OUTPUT path the screen chose and returns no data. The
			// photo is therefore written there, and the result carries null.
			photo(new File(((Uri) started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
			shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
		}
		waitFor(() -> "上传成功".equals(toast()));
	}

	@Test
	public void documentsAreUploadedFromGalleryAndCameraAndLeavingNeedsTheRequiredOnes() throws Exception {
		// Storage is reported as mounted and the media provider is registered before the screen is
		// built, for the camera upload below.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		Store.User user = loggedIn();
		UploadImageActivity a = open(new Intent(), 5);
		assertEquals(View.GONE, a.findViewById(R.id.button_submit).getVisibility());
		// Required rows are prefixed "* " and optional rows three spaces, as rows 0 and 4 show.
		assertEquals("* 身份证正面|   其他", text(row(a, 0), R.id.tv_upload_name) + "|" + text(row(a, 4), R.id.tv_upload_name));

		upload(a, 0, 0);
		Profiles.Proof front = server.profiles.proof(user.id, "身份证正面");
		assertTrue(front.bytes.length > 0);
		// A fresh upload is stored in the NEW review state.
		assertEquals(Profiles.NEW, front.state);
		upload(a, 1, 1);
		assertTrue(server.profiles.proof(user.id, "身份证反面").bytes.length > 0);
		// After the uploads, row 0's image shows the URL the server stored for the front side.
		waitFor(() -> front.url.equals(((NetworkImageView) row(a, 0).findViewById(R.id.imageview_upload)).getImageURL()));

		// Leaving by the back layout is refused while the required student card is missing,
		// whereas the back key finishes with result 100.
		a.findViewById(R.id.layout_back).performClick();
		assertEquals("您没有上传学生证", toast());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertEquals(100, shadowOf(a).getResultCode());
	}

	@Test
	public void typesListedWithoutFlagsShowAsOptionalRows() throws Exception {
		loggedIn();
		UploadImageActivity a = open(new Intent(), 5);
		// The reply lists types as a comma-separated string without required marks.
		String reply = "{\"zt\":1,\"message\":\"成功\",\"data\":\"学生证,其他\"}";
		// The callback class is loaded by name and its constructor made accessible, so the reply
		// can be handed to it directly without the server.
		Constructor<?> callback = Class.forName("com.peldebex.client.mine.upprove.UploadListCallback")
				.getDeclaredConstructor(UploadImageActivity.class);
		callback.setAccessible(true);
		((ResultCallback) callback.newInstance(a)).onResult(new CertificateParser().parse(reply), reply);
		// Listed types are appended after the five existing rows, so the student card lands at
		// index 5 as an optional row.
		assertEquals("   学生证", text(row(a, 5), R.id.tv_upload_name));
	}

	@Test
	public void boundTypesCannotBeReplacedAndTheSampleOpensAndCloses() throws Exception {
		Store.User user = loggedIn();
		server.profiles.storeProof(user.id, "user", "学生证", new byte[] {1});
		// The student card is stored and approved before the screen opens, which binds that type.
		server.profiles.review(user.id, "学生证", Profiles.APPROVED);
		UploadImageActivity a = open(new Intent(), 5);
		settle();
		row(a, 1).findViewById(R.id.tv_upload_check).performClick();
		PopupWindow sample = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(sample.isShowing());
		// Tapping the sample image closes its own popup.
		sample.getContentView().findViewById(R.id.img_cert_snapshot).performClick();
		assertFalse(sample.isShowing());

		row(a, 2).findViewById(R.id.btn_upload).performClick();
		View bound = latestAlert().getWindow().getDecorView();
		assertEquals("学生证已绑定!", text(bound, R.id.txt_message));
		// The negative button of the bound-type dialog finishes the screen.
		bound.findViewById(R.id.btn_negative).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void orderDocumentsFromTheContractGoToTheirListAndSubmit() throws Exception {
		// Both order kinds take the same path; each gets its own account and order number.
		for (String kind : new String[] {"peldebex", "geinihua"}) {
			Store.User user = loggedIn();
			Intent intent = new Intent().putExtra("up_type", kind).putExtra("order_sn", "SN" + user.id);
			UploadImageActivity a = open(intent, 2);
			a.findViewById(R.id.button_submit).performClick();
			assertEquals("您没有上传手持声明", toast());
			upload(a, 0, 0);
			// The upload is filed under the list named by up_type.
			assertEquals(kind, server.profiles.proof(user.id, "手持声明").list);
			assertTrue(server.profiles.hasProof(user.id, "手持声明"));
			a.findViewById(R.id.button_submit).performClick();
			assertTrue(a.isFinishing());
		}
	}
}
