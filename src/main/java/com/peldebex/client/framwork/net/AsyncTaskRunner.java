/*
 * doInBackground takes the RequestData, and post turns its non-null params into a form body and
 * returns the reply text or null. The parser then runs on that text, and onPostExecute hands the
 * pair to the callback, which must be set before execute or the result is dropped.
 */
package com.peldebex.client.framwork.net;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends one request as a UTF-8 form POST off the UI thread, parses the reply with the request's
 * parser and hands the result to the callback on the UI thread. Any failure (network, HTTP status,
 * empty body, parse) gives onResult(null, null), so no unusable text reaches a caching callback.
 */
public final class AsyncTaskRunner extends AsyncTask<RequestData, Void, Object[]> {

	/**
	 * Milliseconds, used for both the connect timeout and the read timeout.
	 */
	private static final int TIMEOUT = 30000;

	private ResultCallback callback;

	public final void setCallback(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	protected Object[] doInBackground(RequestData... requests) {
		// Only the first request passed to execute is run.
		RequestData rd = requests[0];
		String raw = post(rd.getOption().getUrl(), rd.getParams());
		Object parsed = null;
		if (raw != null && raw.trim().length() > 0) {
			try {
				parsed = rd.getParser().parse(raw);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (parsed == null) {
			// Clearing raw keeps the pair consistent: text is passed only together with a parsed
			// object.
			raw = null;
		}
		return new Object[] { parsed, raw };
	}

	@Override
	protected void onPostExecute(Object[] result) {
		if (callback != null) {
			callback.onResult(result[0], (String) result[1]);
		}
	}

	private static String post(String address, Map<String, String> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					// Null values are skipped, so a field the builder filled with null never
					// appears in the body.
					if (entry.getValue() == null) {
						continue;
					}
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				}
			}
			byte[] data = body.toString().getBytes("UTF-8");
			conn = (HttpURLConnection) new URL(address).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// The declared length is data's byte count, which the single write below matches
			// exactly.
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			// Any status but 200, including the other 2xx codes, counts as failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, len);
			}
			in.close();
			// The body is decoded as UTF-8 whatever charset the server names.
			return new String(bytes.toByteArray(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

}
