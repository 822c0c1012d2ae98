/*
 * Screen for uploading certificate images, one per document type. initData builds the shared lists
 * and reads userId, upType and orderSn. initListener wires the list adapter and asks for the
 * user's uploaded images, and initEvent binds the lists and requests the type list that matches
 * upType. A row tap leads to the gallery (request 3021) or the camera (3023), and the returned
 * path is compressed on a separate thread, then handed back through UploadHandler to
 * requestImageUpload. Back and submit both run submitAndExit, which refuses to leave while a
 * required type is missing.
 */
package com.peldebex.client.mine.upprove;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.peldebex.client.R;
import com.peldebex.client.framwork.activity.BaseActivity;
import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ApiRequests;
import com.peldebex.client.framwork.net.RequestData;
import com.peldebex.client.framwork.upload.UploadFile;
import com.peldebex.client.framwork.upload.UploadManager;
import com.peldebex.client.framwork.util.BitmapUtils;
import com.peldebex.client.framwork.util.NetworkUtils;
import com.peldebex.client.framwork.util.StorageUtils;
import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.mine.upprove.adapter.ImageAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类UploadImageActivity
 * 
 *         上传图片
 */
public class UploadImageActivity extends BaseActivity {

    /**
     * Target file for a camera capture; being static, it outlives a recreated instance of this
     * activity while the process lives, and the 3023 result reads it.
     */
    static File currentPhotoFile;
    /**
     * Photos are written under peldebexClient/Camera at the external storage root.
     */
    static final File photoDir = new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString()))).append("/peldebexClient/Camera").toString());
    private Button submitButton;
    /**
     * Taken from the extra up_type; blank, peldebex, geinihua or any other value, compared
     * case-insensitively, picks the type list and the upload request.
     */
    private String upType;
    private String orderSn;
    List typeFlags;
    List uploadTypes;
    boolean changed;
    List boundTypes;
    private String userId;
    /**
     * Compared in submitAndExit against boundTypes and submittedTypes; onUploadSuccess removes
     * each newly uploaded type.
     */
    List missingTypes;
    List submittedTypes;
    List imageUrls;
    /**
     * Row currently being acted on; SlotActionListener.onUploadClick sets it, and it is read for
     * the dialog title, progress text, upload request and the row to update.
     */
    int selectedIndex;
    
    /**
     * Local path of the image being uploaded; onUploadSuccess writes it into imageUrls at
     * selectedIndex.
     */
    private static String pendingImagePath;
    Handler handler;
    LinearLayout backLayout;
    private TextView titleText;
    ImageAdapter imageAdapter;
    private ListView imageListView;
    List imageSlots;
    /**
     * Cleared while an image is compressed and restored in requestImageUpload; showPickDialog does
     * nothing while it is false.
     */
    private boolean canUpload = true;

    public UploadImageActivity() {
        // Handler() binds to the constructing thread's looper, which is the main thread, since
        // Android instantiates activities there.
        handler = new UploadHandler(this);
    }

    /**
     * kind is user, geinihua or peldebex, and the reply goes to UploadListCallback. Without a
     * network only a toast is shown.
     */
    private void loadImageList(String kind) {
    	if (!NetworkUtils.isNetworkAvailable(this.app)) {
    		this.showToast(R.string.network_unavialable);
    	} else {
    		RequestData requestData = ApiRequests.getInstance().getCertificate(kind);
    		this.sendRequest(requestData, new UploadListCallback(this));
    	}
    }

    private void uploadImage(String path) {
        if (!NetworkUtils.isNetworkAvailable(app)) {
            showToast(R.string.network_unavialable);
            return;
        }
		if (!StringUtils.isNotBlank(path)) {
			this.showToast("图片路径为空");
		} else {
			this.showProgress("正在上传"
					+ this.uploadTypes.get(this.selectedIndex) + "...");
			// Blocks further picks until requestImageUpload runs; the early returns above leave
			// the flag unchanged.
			this.canUpload = false;
			(new ImageCompressThread(this, path)).start();
		}
    }

    static void takePhoto(UploadImageActivity activity) {
    	
		if (!StorageUtils.isExternalStorageWritable()) {
			activity.showToast("没有SDCard");
			return;
		}
        try {
            photoDir.mkdirs();
            currentPhotoFile = new File(photoDir, createPhotoFileName());
            // The output extra makes the camera app write the full image into currentPhotoFile,
            // which the 3023 result then reads by path.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
            intent.putExtra("output", Uri.fromFile(currentPhotoFile));
            activity.startActivityForResult(intent, 3023);
        } catch(ActivityNotFoundException e) {
            Toast toast = Toast.makeText(activity, "没有照相机程序", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Gives IMG_ plus an 8-digit date, an underscore, a 6-digit time and .jpg; two calls in the
     * same second yield the same name.
     */
    static String createPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return (new StringBuilder(String.valueOf(format.format(date)))).append(".jpg").toString();
    }

    /**
     * Static setter for changed, which submitAndExit and onBackPressed read.
     */
    static void markChanged(UploadImageActivity activity) {
        activity.changed = true;
    }

    /**
     * Needs userId from initData; it shows progress and sends the uploaded-image query, whose
     * reply goes to ItemListCallback.
     */
    private void loadUploadInfo() {
        if(!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_unavialable);
            return;
        } else {
            showProgress();
            RequestData requestData = ApiRequests.getInstance().getProve(userId);
            sendRequest(requestData, new ItemListCallback(this));
            return;
        }
    }

    /**
     * Example: missingTypes [A, B, C] with A bound and B submitted leaves [C], so a toast names C
     * and the screen stays open. The removals change missingTypes itself, and one fixed type name
     * is never required.
     */
    private void submitAndExit() {
        missingTypes.removeAll(boundTypes);
        missingTypes.removeAll(submittedTypes);
        missingTypes.remove("\u5176\u4ED6");
        if (missingTypes.size() > 0) {
            showToast((new StringBuilder("您没有上传")).append(missingTypes.get(0)).toString());
            return;
        }
		// Once past the check, finish always runs; only a blank upType with changes sets result
		// 100 first. onBackPressed sets 100 on changes for any upType.
		if (this.changed) {
			if (StringUtils.isBlank(this.upType)) {
				setResult(100);
				finish();
			} else if (!this.upType.equalsIgnoreCase("geinihua")
					&& !this.upType.equalsIgnoreCase("peldebex")) {
				finish();
			}
		}

		finish();
    }

    @Override
    public final void initView() {
        setContentView(R.layout.activity_up_image);
    }

    /**
     * Called from UploadHandler after compression, and canUpload is restored first. Blank or
     * unknown upType uses uploadImage; peldebex and geinihua use their own requests.
     */
    public final void requestImageUpload(UploadFile file) {
        canUpload = true;
        RequestData requestData;
        if (StringUtils.isBlank(upType)) {
            // The row index is sent as text; for example, selectedIndex 2 becomes "2".
            requestData = ApiRequests.getInstance().uploadImage(userId, (new StringBuilder()).append(selectedIndex).toString());
        } else
        if (upType.equalsIgnoreCase("peldebex")) {
            requestData = ApiRequests.getInstance().uploadPeldebexImage(userId, (new StringBuilder()).append(selectedIndex).toString());
        } else
        if (upType.equalsIgnoreCase("geinihua")) {
            requestData = ApiRequests.getInstance().uploadInstallmentImage(userId, (new StringBuilder()).append(selectedIndex).toString());
        } else {
            requestData = ApiRequests.getInstance().uploadImage(userId, (new StringBuilder()).append(selectedIndex).toString());
        }
        // The compressed file and the chosen request go to UploadManager, with an UploadCallback
        // for the reply.
        UploadManager.getInstance(this).upload(requestData, file, new UploadCallback(this));
    }

    @Override
    public final void initData() {
        // These list objects are shared with the adapter in initEvent, so they are filled in place
        // rather than replaced.
        uploadTypes = new ArrayList();
        typeFlags = new ArrayList();
        imageUrls = new ArrayList();
        missingTypes = new ArrayList();
        boundTypes = new ArrayList();
        submittedTypes = new ArrayList();
        imageSlots = new ArrayList();
        userId = PrefsHelper.getInstance().getUserId();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            upType = bundle.getString("up_type");
            orderSn = bundle.getString("order_sn");
        }
    }

    @Override
    public final void initListener() {
        this.titleText = (TextView) this.findViewById(R.id.txt_title);
        this.backLayout = (LinearLayout) findViewById(R.id.layout_back);
		this.titleText.setText("证件上传");
		this.backLayout.setVisibility(View.VISIBLE);
		this.backLayout.setOnClickListener(this);
        submitButton = (Button)findViewById(R.id.button_submit);
        imageListView = (ListView)findViewById(R.id.list_image);
        imageAdapter = new ImageAdapter(this, new SlotActionListener(this));
        submitButton.setOnClickListener(this);
        // Runs after initData has read userId; the adapter holds no lists yet, and initEvent hands
        // them over.
        loadUploadInfo();
    }

    public final void showBoundDialog(String message) {
        android.app.AlertDialog dialog = (new android.app.AlertDialog.Builder(this)).create();
        // show() comes first because AlertDialog builds its own content when shown; setting the
        // window content afterwards swaps in the custom layout.
        dialog.show();
        // Back-key and outside taps can't close it; CancelClickListener receives the dialog for
        // the button.
        dialog.setCancelable(false);
        View view = View.inflate(this, R.layout.dlg_negative_btn, null);
        dialog.getWindow().setContentView(view);
        TextView messageView = (TextView)view.findViewById(R.id.txt_message);
        messageView.setText(message);
        dialog.getWindow().findViewById(R.id.btn_negative).setOnClickListener(new CancelClickListener(this, dialog));
    }

    /**
     * The adapter shares these lists, which the callbacks fill later. Blank upType lists user
     * types and hides submit, geinihua and peldebex show it, and any other value lists user types.
     */
    @Override
    public final void initEvent() {
        imageAdapter.setLabels(uploadTypes);
        imageAdapter.setFlags(typeFlags);
        imageAdapter.setUrls(imageUrls);
        imageAdapter.setImages(imageSlots);
        imageListView.setAdapter(imageAdapter);
        
        if (StringUtils.isBlank(upType)) {
            loadImageList("user");
            submitButton.setVisibility(View.GONE);
        } else
        if (upType.equalsIgnoreCase("geinihua")) {
            loadImageList("geinihua");
            submitButton.setVisibility(View.VISIBLE);
        } else
        if (upType.equalsIgnoreCase("peldebex")) {
            loadImageList("peldebex");
            submitButton.setVisibility(View.VISIBLE);
        } else {
            loadImageList("user");
        }
    }

    public final void showPickDialog() {
        if (canUpload) {
            CharSequence items[] = {
                "\u76F8\u518C\u4E2D\u9009\u62E9", "\u624B\u673A\u62CD\u6444"
            };
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            // The title names the type at selectedIndex; DialogChoiceListener gets the tapped
            // item's index, 0 or 1.
            builder.setTitle((new StringBuilder("上传资料为：")).append(uploadTypes.get(selectedIndex)).toString());
            builder.setItems(items, new DialogChoiceListener(this));
            builder.create().show();
        }
    }

    protected final void openGallery() {
    	try {
            photoDir.mkdirs();
            // A capture file is also prepared here, but the 3021 result reads the picked URI
            // instead.
            currentPhotoFile = new File(photoDir, createPhotoFileName());
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 3021);
        } catch(ActivityNotFoundException e) {
            Toast.makeText(this, "not find photo", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for the uploaded images again, then replaces the URL at selectedIndex with the local
     * path so the row updates at once; selectedIndex must lie within imageUrls.
     */
    public final void onUploadSuccess() {
        loadUploadInfo();
        // remove(int) drops by position here, while missingTypes.remove takes an object and drops
        // the first equal type name.
        imageUrls.remove(selectedIndex);
        missingTypes.remove(uploadTypes.get(selectedIndex));
        imageUrls.add(selectedIndex, pendingImagePath);
        imageAdapter.setUrls(imageUrls);
        imageAdapter.notifyDataSetChanged();
        dismissProgress();
    }

    /**
     * Redraws the rows. The lists are not reloaded here: onUploadSuccess already asked for the
     * uploaded images, and the type list callback appends rather than replaces.
     */
    public final void refreshImageList() {
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture does nothing.
        if (resultCode == RESULT_OK) {
            switch(requestCode) {
            case 3021: 
                // Gallery result: the chosen URI is turned into a file path before the upload.
                if (data != null) {
                    ContentResolver resolver = getContentResolver();
                    Uri uri = data.getData();
                    pendingImagePath = BitmapUtils.getPathFromUri(uri, resolver);
                    uploadImage(pendingImagePath);
                }
                break;
            case 3023: 
                // Camera result: the intent data is not read, since the image was written to
                // currentPhotoFile.
                pendingImagePath = currentPhotoFile.getPath();
                uploadImage(pendingImagePath);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            setResult(100);
        }
        super.onBackPressed();
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.layout_back://返回
                submitAndExit();
            	break;
            case R.id.button_submit://提交
                submitAndExit();
            	break;
    	}
    }
}
