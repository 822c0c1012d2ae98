/*
 * Downloads the upgrade package on a worker thread into the download directory and reports back
 * only through the UpdateManager handler. It sends what 2 for progress, 3 when done, 1 without
 * mounted external storage, 100 for a blank URL and 101 on any exception. It writes
 * UpdateManager's progress, apkFile and downloadFinished fields, and the application-wide
 * downloading flag that UpgradeConfirmListener checks before it will start a second download.
 */
package com.peldebex.client.framwork.update;

import android.os.Environment;

import com.peldebex.client.SoftApplication;
import com.peldebex.client.framwork.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 处理apk下载的线程.
 */
final class DownloadThread extends Thread {

	final UpgradeConfirmListener owner;

	private final String url;

	// 构造函数
	DownloadThread(UpgradeConfirmListener owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		// Set first so that a second confirm click is refused. The finally block, or the handler's
		// what-100 case, clears it again.
		SoftApplication.instance.downloading = true;
		owner.owner.downloadFinished = false;
		if (StringUtils.isNotBlank(url)) {
			// 截取后缀名称 (from the file name only; none when it has no dot)
			String extStr = url.lastIndexOf(".") > url.lastIndexOf("/") ? url.substring(url.lastIndexOf("."), url.length()) : "";
			// For example, .../files/app.apk gives temp.apk and .../download gives temp, so
			// downloads with the same suffix reuse one file.
			String newAppName = "temp" + extStr;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				// 判断SD卡是否能够读写
				if ("mounted".equals(Environment.getExternalStorageState())) {
					File dir = new File(UpdateManager.getDownloadDir());
					if (!dir.exists()) {
						dir.mkdirs();
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					is = conn.getInputStream();
					// getContentLength returns -1 when the server sends no length.
					double total = conn.getContentLength();
					owner.owner.apkFile = new File(UpdateManager.getDownloadDir() + "/" + newAppName);
					fos = new FileOutputStream(owner.owner.apkFile);
					byte[] buffer = new byte[1024];
					int numread = 0;
					double curLen = 0;
					long sendtime = System.currentTimeMillis();
					while ((numread = is.read(buffer)) != -1) {
						fos.write(buffer, 0, numread);
						curLen = curLen + numread;
						// Without a content length (-1) the progress stays 0.
						owner.owner.progress = total > 0 ? (int) ((curLen / total) * 100) : 0;
						long nowtime = System.currentTimeMillis();
						// Progress messages are throttled to at most one every 500 ms. For
						// example, 512000 of 1024000 bytes read posts progress 50.
						if (nowtime - sendtime > 500) {
							owner.owner.handler.sendEmptyMessage(2);
							sendtime = nowtime;
						}
					}
					// 安装
					owner.owner.handler.sendEmptyMessage(3);
					owner.owner.downloadFinished = true;
					fos.flush();
				} else {
					// 返回主线程代办其他任务(弹出提示我用)
					SoftApplication.instance.downloading = false;
					owner.owner.handler.sendEmptyMessage(1);
				}

			} catch (Exception e) {
				owner.owner.handler.sendEmptyMessage(101);
				e.printStackTrace();
			} finally {
				SoftApplication.instance.downloading = false;
				try {
					if (is != null) {
						is.close();
					}
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			// 下载地址为空
			owner.owner.handler.sendEmptyMessage(100);
		}
	}
	
}
