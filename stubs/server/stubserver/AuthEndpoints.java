/*
 * Part of the backend stand-in (see BackendServer): the auth endpoints (the CHSI account, the
 * credit-data flag) and the stand-in for the credit-data service that the app's JuxinliApi posts
 * JSON to (setting credit_url = root()/juxinli/).
 *
 * The credit-data service: an application (basic_info, contacts, selected_website) gets a token and
 * the data sources to collect, the carrier of the applicant's phone first (stubs/data/auth.json), then
 * the ticked shops. Collecting a source logs into its site with the account and password (the sites'
 * accounts are opened with openSiteAccount); where the site sends an SMS captcha one is issued for the
 * session (printed, readable as server.smsCode("credit:" + token, account)). The first poll after a
 * submit answers "keep polling", the next one the verdict. The sites' seeded accounts ("accounts":
 * account -> password, per site in stubs/data/auth.json) are opened when the server starts.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AuthEndpoints {

	private static final Map<BackendServer, AuthEndpoints> INSTANCES = new WeakHashMap<BackendServer, AuthEndpoints>();

	/** One application to the credit-data service. */
	private static final class Application {
		String token;
		final List<JSONObject> sources = new ArrayList<JSONObject>();
		int current;
		/** The last collect request (account, password, captcha, type) and the polls answered since. */
		JSONObject attempt;
		int polls;

		JSONObject source() {
			return current < sources.size() ? sources.get(current) : null;
		}
	}

	private final BackendServer server;
	private final JSONObject sites = BackendServer.data("auth");
	/** website + ":" + account -> password, the accounts the outside sites know. */
	private final Map<String, String> siteAccounts = new ConcurrentHashMap<String, String>();
	private final Map<String, Application> applications = new ConcurrentHashMap<String, Application>();
	/** user id -> juxinli_zt. */
	private final Map<String, String> juxinli = new ConcurrentHashMap<String, String>();

	private AuthEndpoints(BackendServer server) {
		this.server = server;
		for (String kind : new String[] {"carriers", "shops"}) {
			for (Object site : sites.getJSONArray(kind)) {
				JSONObject accounts = ((JSONObject) site).getJSONObject("accounts");
				for (String account : accounts.keySet()) {
					openSiteAccount(((JSONObject) site).getString("website"), account, accounts.getString(account));
				}
			}
		}
	}

	/** The auth state of a server. */
	public static synchronized AuthEndpoints of(BackendServer server) {
		return INSTANCES.get(server);
	}

	/** Opens an account at an outside site (a carrier or a shop) that the credit-data service logs into. */
	public void openSiteAccount(String website, String account, String password) {
		siteAccounts.put(website + ":" + account, password);
	}

	/** Marks the user's credit-data authorisation done, as the app does after the last source. */
	public void certify(String userId) {
		juxinli.put(userId, "1");
	}

	/** The user's credit-data state ("1" = done), "0" when never marked. */
	public String juxinliState(String userId) {
		String state = juxinli.get(userId);
		return state == null ? "0" : state;
	}

	static void register(final BackendServer server) {
		final AuthEndpoints auth = new AuthEndpoints(server);
		synchronized (AuthEndpoints.class) {
			INSTANCES.put(server, auth);
		}

		// The CHSI (学信网) account of the user, kept in the person record (user/person shows it).
		server.route("user/xuexin", req -> {
			if (server.store.byId(req.get("user_id")) == null) {
				return BackendServer.fail("用户不存在");
			}
			JSONObject person = server.profiles.person(req.get("user_id"));
			if (person.getIntValue("xuexinwang_islock") == 1) {
				return BackendServer.fail("学信网账号已锁定，不能修改");
			}
			person.put("xuexinwang", req.get("xuexinwang"));
			person.put("xuexinwangPwd", req.get("xuexinwangPwd"));
			return BackendServer.ok();
		});

		// Reads the credit-data state; with juxinli_zt sets it ("1" = done).
		server.route("user/juxinli", req -> {
			String userId = req.get("user_id");
			if (server.store.byId(userId) == null) {
				return BackendServer.fail("用户不存在");
			}
			if (req.params.containsKey("juxinli_zt")) {
				auth.juxinli.put(userId, req.get("juxinli_zt"));
			}
			JSONObject reply = BackendServer.ok();
			reply.put("juxinli_zt", auth.juxinliState(userId));
			return reply;
		});

		server.route("juxinli/applications/your-org-name", req -> auth.apply(JSON.parseObject(req.get("json"))));
		server.route("juxinli/messages/collect/req", req -> auth.collectRequest(JSON.parseObject(req.get("json"))));
		server.route("juxinli/messages/collect/resp", req -> auth.collectResponse(JSON.parseObject(req.get("json"))));
	}

	private static boolean blank(String value) {
		return value == null || value.trim().isEmpty() || value.equals("null");
	}

	private static JSONObject refuse(String message) {
		JSONObject reply = new JSONObject();
		reply.put("success", false);
		reply.put("message", message);
		return reply;
	}

	private static JSONObject source(JSONObject site, String category) {
		JSONObject source = new JSONObject();
		source.put("website", site.getString("website"));
		source.put("name", site.getString("name"));
		source.put("category", category);
		source.put("captcha", site.getBooleanValue("captcha"));
		return source;
	}

	private static JSONObject sourceView(JSONObject source) {
		JSONObject view = new JSONObject();
		view.put("website", source.getString("website"));
		view.put("name", source.getString("name"));
		view.put("category", source.getString("category"));
		return view;
	}

	/** An application: the carrier of the phone first, then the selected shops. */
	private Object apply(JSONObject body) {
		JSONObject basic = body.getJSONObject("basic_info");
		if (basic == null || blank(basic.getString("name")) || blank(basic.getString("id_card_num"))
				|| blank(basic.getString("cell_phone_num"))) {
			return refuse("basic_info 不完整");
		}
		String phone = basic.getString("cell_phone_num");
		Application app = new Application();
		for (Object carrier : sites.getJSONArray("carriers")) {
			for (Object prefix : ((JSONObject) carrier).getJSONArray("prefixes")) {
				if (phone.length() == 11 && phone.startsWith((String) prefix)) {
					app.sources.add(source((JSONObject) carrier, "mobile"));
				}
			}
		}
		if (app.sources.isEmpty()) {
			return refuse("不支持的手机号码");
		}
		JSONArray selected = body.getJSONArray("selected_website");
		for (int i = 0; selected != null && i < selected.size(); i++) {
			String name = selected.getJSONObject(i).getString("name");
			JSONObject shop = null;
			for (Object site : sites.getJSONArray("shops")) {
				if (((JSONObject) site).getString("website").equals(name)) {
					shop = (JSONObject) site;
				}
			}
			if (shop == null) {
				return refuse("不支持的数据源：" + name);
			}
			app.sources.add(source(shop, selected.getJSONObject(i).getString("category")));
		}
		app.token = UUID.randomUUID().toString().replace("-", "");
		applications.put(app.token, app);
		JSONObject data = new JSONObject();
		data.put("token", app.token);
		data.put("cell_phone_num", phone);
		data.put("datasource", sourceView(app.source()));
		JSONObject reply = new JSONObject();
		reply.put("success", true);
		reply.put("data", data);
		return reply;
	}

	/** Takes the account, password and (with type SUBMIT_CAPTCHA) the captcha for the current source. */
	private Object collectRequest(JSONObject body) {
		Application app = applications.get(body.getString("token"));
		JSONObject reply = new JSONObject();
		reply.put("success", true);
		if (app == null || app.source() == null || !app.source().getString("website").equals(body.getString("website"))) {
			reply.put("data", false);
			reply.put("message", "token 或数据源无效");
			return reply;
		}
		app.attempt = body;
		app.polls = 0;
		reply.put("data", true);
		return reply;
	}

	private static JSONObject progress(String code, String content) {
		JSONObject data = new JSONObject();
		data.put("process_code", code);
		data.put("content", content);
		data.put("finish", false);
		JSONObject reply = new JSONObject();
		reply.put("success", true);
		reply.put("data", data);
		return reply;
	}

	/** The state of the last collect request: keep polling, a captcha is wanted, refused, or done. */
	private Object collectResponse(JSONObject body) {
		Application app = applications.get(body.getString("token"));
		if (app == null || app.attempt == null || app.source() == null
				|| !app.source().getString("website").equals(body.getString("website"))) {
			return progress("30000", "请先提交账号和密码");
		}
		JSONObject attempt = app.attempt;
		boolean captchaSubmit = "SUBMIT_CAPTCHA".equals(attempt.getString("type"));
		if (app.polls++ == 0) {
			return captchaSubmit ? progress("20000", "正在采集数据") : progress("0", "正在登录");
		}
		app.attempt = null;
		JSONObject source = app.source();
		String account = attempt.getString("account");
		String password = siteAccounts.get(source.getString("website") + ":" + account);
		if (password == null) {
			return progress("10007", "账号不存在");
		}
		if (!password.equals(attempt.getString("password"))) {
			return progress("10003", "密码错误");
		}
		if (source.getBooleanValue("captcha")) {
			if (!captchaSubmit) {
				server.issueSmsCode("credit:" + app.token, account);
				return progress("10002", "请输入短信验证码");
			}
			if (!server.checkSmsCode("credit:" + app.token, account, attempt.getString("captcha"))) {
				return progress("10004", "短信验证码错误");
			}
		}
		app.current++;
		JSONObject reply = progress(captchaSubmit ? "10008" : "10000", source.getString("name") + "数据采集完成");
		JSONObject data = reply.getJSONObject("data");
		data.put("finish", app.source() == null);
		if (app.source() != null) {
			data.put("next_datasource", sourceView(app.source()));
		}
		return reply;
	}
}
