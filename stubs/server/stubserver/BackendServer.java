/*
 * Stand-in for the app's own backend server and its outside services, which cannot be had here:
 * a small working server (JDK HttpServer + fastjson) that answers every request the app builds
 * (framwork.net.ApiRequests), under the base path /99api/. State lives in memory, seeded from
 * the data files in stubs/data. It also stands in for the SMS gateway (codes are printed and readable
 * through smsCode()), the public-IP lookup (/ip), the credit-data service (/juxinli/) and serves
 * uploaded files back (/img/NAME, see keepFile), placeholder images for every other image name
 * and the update file (/download/NAME).
 * Tests start it in-process on 127.0.0.1; the start command starts it too.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

	/** One endpoint: reads the request, returns the JSON reply. */
	public interface Endpoint {
		Object handle(Req req) throws Exception;
	}

	/** A parsed request: form or multipart fields, uploaded files, the caller's address. */
	public static class Req {
		public final Map<String, String> params = new LinkedHashMap<String, String>();
		public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		public String remoteAddress;

		public String get(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}
	}

	private final HttpServer http;
	private final Map<String, Endpoint> routes = new ConcurrentHashMap<String, Endpoint>();
	private final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
	/** Uploaded files by the name they are served under (/img/NAME). */
	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	private final Random random = new Random();
	public final Store store;
	public final Catalogue catalogue;
	public final Profiles profiles;
	public final Orders orders;

	public BackendServer(int port) throws IOException {
		store = new Store(this);
		catalogue = new Catalogue(this);
		profiles = new Profiles(this);
		orders = new Orders(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		Endpoints.registerAll(this);
	}

	public static BackendServer start(int port) throws IOException {
		BackendServer server = new BackendServer(port);
		server.http.start();
		System.out.println("[backend] listening on " + server.baseUrl());
		return server;
	}

	public void stop() {
		http.stop(0);
	}

	public String root() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public String baseUrl() {
		return root() + "99api/";
	}

	/** Points the app's address settings (framwork.config.AppConfigLoader) at this server. */
	public void applyToApp() {
		System.setProperty("base_url", baseUrl());
		System.setProperty("credit_url", root() + "juxinli/");
		System.setProperty("public_ip_url", root() + "ip");
	}

	/** Reads the seed data file stubs/data/NAME.json. */
	public static JSONObject data(String name) {
		try {
			return JSON.parseObject(new String(Files.readAllBytes(
					Paths.get(System.getProperty("user.dir"), "stubs", "data", name + ".json")), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void route(String path, Endpoint endpoint) {
		routes.put(path, endpoint);
	}

	/** Issues a new SMS code for the phone and purpose, printed as the SMS gateway would send it. */
	public String issueSmsCode(String purpose, String phone) {
		String code = String.valueOf(100000 + random.nextInt(900000));
		smsCodes.put(purpose + ":" + phone, code);
		System.out.println("[sms] " + purpose + " code for " + phone + ": " + code);
		return code;
	}

	/** The last code sent to the phone for the purpose (tests read it here, as a user reads the SMS). */
	public String smsCode(String purpose, String phone) {
		return smsCodes.get(purpose + ":" + phone);
	}

	/** Checks a code and uses it up. */
	public boolean checkSmsCode(String purpose, String phone, String code) {
		String expected = smsCodes.get(purpose + ":" + phone);
		if (expected == null || !expected.equals(code)) {
			return false;
		}
		smsCodes.remove(purpose + ":" + phone);
		return true;
	}

	/** Keeps an uploaded file (none when null) under the name and returns the address it is served at. */
	public String keepFile(String name, byte[] bytes) {
		if (bytes != null) {
			files.put(name, bytes);
		}
		return root() + "img/" + name;
	}

	public static JSONObject ok() {
		JSONObject reply = new JSONObject();
		reply.put("errorCode", 0);
		reply.put("message", "成功");
		return reply;
	}

	public static JSONObject fail(String message) {
		JSONObject reply = new JSONObject();
		reply.put("errorCode", 1);
		reply.put("message", message);
		return reply;
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			Req req = parse(exchange);
			if (path.startsWith("/img/")) {
				byte[] kept = files.get(path.substring(5));
				send(exchange, 200, "image/png", kept != null ? kept : Png.solid(path.substring(5)));
			} else if (path.startsWith("/download/")) {
				send(exchange, 200, "application/vnd.android.package-archive", Png.solid(path));
			} else if (path.equals("/ip")) {
				send(exchange, 200, "text/html; charset=utf-8",
						("<html><body>您的IP是：[" + req.remoteAddress + "]</body></html>").getBytes(StandardCharsets.UTF_8));
			} else {
				String key = path.startsWith("/99api/") ? path.substring(7) : path.substring(1);
				Endpoint endpoint = routes.get(key);
				if (endpoint == null) {
					send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
					return;
				}
				Object reply = endpoint.handle(req);
				String text = reply instanceof String ? (String) reply : JSON.toJSONString(reply);
				send(exchange, 200, text.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8",
						text.getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Req parse(HttpExchange exchange) throws IOException {
		Req req = new Req();
		req.remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			parseForm(query, req.params);
		}
		byte[] body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
		} else if (type != null && type.contains("json")) {
			req.params.put("json", new String(body, StandardCharsets.UTF_8));
		} else if (body.length > 0) {
			parseForm(new String(body, StandardCharsets.UTF_8), req.params);
		}
		return req;
	}

	private static void parseForm(String text, Map<String, String> into) {
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Req req) {
		// ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the body.
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String delimiter = "--" + boundary;
		int pos = text.indexOf(delimiter);
		while (pos >= 0) {
			int start = pos + delimiter.length();
			if (text.startsWith("--", start)) {
				break;
			}
			int headersEnd = text.indexOf("\r\n\r\n", start);
			int next = text.indexOf("\r\n" + delimiter, headersEnd);
			if (headersEnd < 0 || next < 0) {
				break;
			}
			String headers = text.substring(start, headersEnd);
			String name = between(headers, "name=\"", "\"");
			String fileName = between(headers, "filename=\"", "\"");
			byte[] content = new byte[next - headersEnd - 4];
			System.arraycopy(body, headersEnd + 4, content, 0, content.length);
			if (fileName != null) {
				req.files.put(name, content);
				req.params.put(name + ".filename", fileName);
			} else if (name != null) {
				req.params.put(name, new String(content, StandardCharsets.UTF_8));
			}
			pos = next + 2;
		}
	}

	private static String between(String text, String open, String close) {
		int from = text.indexOf(open);
		if (from < 0) {
			return null;
		}
		from += open.length();
		return text.substring(from, text.indexOf(close, from));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** A plain map of string fields, for stored records. */
	public static Map<String, String> fields(Req req, String... names) {
		Map<String, String> record = new HashMap<String, String>();
		for (String name : names) {
			record.put(name, req.get(name));
		}
		return record;
	}
}
