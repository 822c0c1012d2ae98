/*
 * Sends one file plus text form fields to the URL in the request options as a multipart/form-data
 * POST over HttpURLConnection, and returns the first line of the server's reply. The body is
 * written in a fixed order: each text field as its own part, then the file part, then the closing
 * boundary. A non-200 status or any caught exception gives null.
 */
package com.peldebex.client.framwork.upload;

import com.peldebex.client.framwork.net.RequestData;
import com.peldebex.client.framwork.util.Logger;
import com.peldebex.client.framwork.util.StringUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

import org.apache.http.conn.ConnectTimeoutException;

public final class HttpUploader {
	/**
	 * Connect timeout in milliseconds, which is 60 seconds; it limits only the connect phase.
	 */
	private static int connectTimeout = 60000;

	/**
	 * 上传图片
	 */
	public static String upload(RequestData requestData, UploadFile uploadFile) {
		// A random UUID separates the parts. The same value must appear in the Content-Type
		// header, before every part and in the final closing line.
		String boundary = UUID.randomUUID().toString();
		String uploadUrl = requestData.getOption().getUrl();
		InputStream fileStream;
		URL url;
		try {
			url = new URL(uploadUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 提交请求和内容类型
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setConnectTimeout(connectTimeout);
			conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
			conn.setRequestProperty("Charset","UTF-8");
			conn.setRequestProperty("Content-Type", "multipart/form-data" + ";boundary=" + boundary);

			StringBuilder sb = new StringBuilder();
			// Each parameter becomes one part: a dash-dash boundary line, a disposition header
			// naming the field, an empty line, the raw value, then CRLF.
			for (Map.Entry<String, String> entry : requestData.getParams().entrySet()) {// 构建表单字段内容
				sb.append("--");
				sb.append(boundary);
				sb.append("\r\n");
				sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n");
				sb.append("Content-Transfer-Encoding: 8bit" + "\r\n"); // 这里配置的Content-transfer-encoding要8bit
				sb.append("\r\n");
				sb.append(entry.getValue());
				sb.append("\r\n");
				Logger.log("参数：" + entry.getKey() + "值：" + entry.getValue());
			}

			// 发送表单字段数据
			DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
			// getBytes() encodes names and values with the platform default charset.
			outStream.write(sb.toString().getBytes());// 发送表单字段数据

			// 上传文件
			StringBuilder filePartHeader = new StringBuilder();
			filePartHeader.append("--");
			filePartHeader.append(boundary);
			filePartHeader.append("\r\n");
			filePartHeader.append("Content-Disposition: form-data; name=\"" + uploadFile.formName + "\"; filename=\"" + uploadFile.fileName + "\"\r\n");
			// The file part is always labelled image/jpg, whatever the stream actually holds.
			filePartHeader.append("Content-Type: image/jpg; charset=" + "UTF-8" + "\r\n");
			filePartHeader.append("\r\n");
			outStream.write(filePartHeader.toString().getBytes());
			// Copies the stream in chunks of up to 1024 bytes until read returns -1. The stream is
			// closed right after the copy, so it cannot be read again.
			byte[] buffer = new byte[1024];
			fileStream = uploadFile.inputStream;
			Logger.log("返回inputStream == null ? " + (fileStream == null));

			int len;
			while ((len = fileStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
			fileStream.close();

			// This CRLF ends the file data. In the closing boundary that follows, the trailing
			// dashes mark the end of the multipart body.
			outStream.write("\r\n".getBytes());
			// 请求结束标志
			String endData = "--" + boundary + "--" + "\r\n";
			outStream.write(endData.getBytes());
			outStream.flush();

			// 得到响应码
			int responseCode = conn.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				Logger.log("返回responseCode：" + responseCode);
				return null;
			} else {
				InputStream is = conn.getInputStream();
				InputStreamReader isr = new InputStreamReader(is, "UTF-8");
				BufferedReader br = new BufferedReader(isr);
				// Only the first line of the reply body is read; any later lines are ignored.
				String result = br.readLine();
				Logger.log("返回result：" + result);
				if (StringUtils.isBlank(result)) {
					// An empty or whitespace-only reply is replaced by a JSON object with zt 1.
					// UploadResponseParser maps that to errorCode 1, and UploadAsyncTask treats it
					// as success.
					result = "{\"message\" : \"上传成功\" , \"zt\" : 1}";
				}
				conn.disconnect();
				return result;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			return null;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}
