/*
 * Part of the backend stand-in (see BackendServer): the account endpoints (SMS codes, register,
 * login, password reset and change, feedback) and the agreement pages (user/xieyi.jsp).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class AccountEndpoints {

	private AccountEndpoints() {
	}

	static void register(final BackendServer server) {
		final Store store = server.store;

		// Registration code: only for a phone that has no account yet.
		server.route("user/register_sms", req -> {
			String phone = req.get("mobile");
			if (store.byPhone(phone) != null) {
				return BackendServer.fail("该手机号已注册");
			}
			server.issueSmsCode("register", phone);
			return BackendServer.ok();
		});

		// Password-reset code: only for a registered phone.
		server.route("user/forgot_sms", req -> {
			String phone = req.get("mobile");
			if (store.byPhone(phone) == null) {
				return BackendServer.fail("该手机号未注册");
			}
			server.issueSmsCode("forgot", phone);
			return BackendServer.ok();
		});

		server.route("user/register", req -> {
			String phone = req.get("mobile");
			if (store.byPhone(phone) != null) {
				return BackendServer.fail("该手机号已注册");
			}
			if (!server.checkSmsCode("register", phone, req.get("code"))) {
				return BackendServer.fail("验证码错误");
			}
			if (store.register(phone, req.get("password")) == null) {
				return BackendServer.fail("该手机号已注册");
			}
			return BackendServer.ok();
		});

		server.route("user/login", req -> {
			Store.User user = store.byPhone(req.get("mobile"));
			if (user == null) {
				return BackendServer.fail("该手机号未注册");
			}
			if (!user.password.equals(req.get("password"))) {
				return BackendServer.fail("密码错误");
			}
			JSONObject info = new JSONObject();
			info.put("user_id", user.id);
			JSONObject reply = BackendServer.ok();
			reply.put("message", "登录成功");
			reply.put("info", info);
			return reply;
		});

		server.route("user/forgot_password", req -> {
			String phone = req.get("mobile");
			Store.User user = store.byPhone(phone);
			if (user == null) {
				return BackendServer.fail("该手机号未注册");
			}
			if (!server.checkSmsCode("forgot", phone, req.get("code"))) {
				return BackendServer.fail("验证码错误");
			}
			user.password = req.get("password");
			return BackendServer.ok();
		});

		server.route("user/change_password", req -> {
			Store.User user = store.byId(req.get("user_id"));
			if (user == null) {
				return BackendServer.fail("用户不存在");
			}
			if (!user.password.equals(req.get("old_password"))) {
				return BackendServer.fail("旧密码错误");
			}
			user.password = req.get("password");
			return BackendServer.ok();
		});

		server.route("user/feedback", req -> {
			store.feedback.add(BackendServer.fields(req, "content", "mobile"));
			JSONObject reply = BackendServer.ok();
			reply.put("message", "提交成功，感谢您的反馈");
			return reply;
		});

		// The agreement pages, by type (zhucexieyi, geinihuaxieyi, fenqixieyi), from stubs/data/account.json.
		final JSONObject pages = BackendServer.data("account").getJSONObject("xieyi");
		server.route("user/xieyi.jsp", req -> {
			JSONObject page = pages.getJSONObject(req.get("type"));
			if (page == null) {
				return "<html><body>协议不存在</body></html>";
			}
			StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>");
			html.append(page.getString("title")).append("</title></head><body><h3>")
					.append(page.getString("title")).append("</h3>");
			JSONArray paragraphs = page.getJSONArray("paragraphs");
			for (int i = 0; i < paragraphs.size(); i++) {
				html.append("<p>").append(paragraphs.getString(i)).append("</p>");
			}
			return html.append("</body></html>").toString();
		});
	}
}
