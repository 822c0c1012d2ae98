/*
 * Part of the backend stand-in (see BackendServer): the loan endpoints (给你花). Rates come from
 * stubs/data/loan.json; trade passwords live on Store.User; loan orders go to Orders.
 * A user may hold one open order (one waiting for its contract or for review) at a time.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class LoanEndpoints {

	/** SMS purpose for setting the trade password. */
	static final String SMS_TRADE_PASSWORD = "trade_password";

	private LoanEndpoints() {
	}

	static void register(final BackendServer server) {
		final JSONObject rates = BackendServer.data("loan");
		// The phone each user's last trade-password code went to (loan/trade_password names no phone).
		final Map<String, String> smsPhones = new ConcurrentHashMap<String, String>();

		// Months on offer, the monthly fee (percent of the amount) for each, and the daily rate of 随意还 (percent).
		server.route("loan/rate", req -> {
			JSONObject reply = BackendServer.ok();
			reply.put("feilv_month", rates.getString("feilv_month"));
			reply.put("feilv_value", rates.getString("feilv_value"));
			reply.put("suiyihuan_feilv", rates.getString("suiyihuan_feilv"));
			return reply;
		});

		server.route("loan/check_trade_password", req -> {
			Store.User user = server.store.byId(req.get("user_id"));
			if (user == null) {
				return BackendServer.fail("用户不存在");
			}
			if (user.tradePassword == null || !user.tradePassword.equals(req.get("trade_password"))) {
				return BackendServer.fail("交易密码不正确");
			}
			return BackendServer.ok();
		});

		server.route("loan/send_sms", req -> {
			Store.User user = server.store.byId(req.get("user_id"));
			if (user == null) {
				return BackendServer.fail("用户不存在");
			}
			String phone = req.get("mobile");
			smsPhones.put(user.id, phone);
			server.issueSmsCode(SMS_TRADE_PASSWORD, phone);
			return BackendServer.ok();
		});

		server.route("loan/trade_password", req -> {
			Store.User user = server.store.byId(req.get("user_id"));
			if (user == null) {
				return BackendServer.fail("用户不存在");
			}
			String phone = smsPhones.get(user.id);
			if (phone == null || !server.checkSmsCode(SMS_TRADE_PASSWORD, phone, req.get("code"))) {
				return BackendServer.fail("验证码错误");
			}
			user.tradePassword = req.get("trade_password");
			return BackendServer.ok();
		});

		server.route("loan/order", req -> {
			Store.User user = server.store.byId(req.get("user_id"));
			if (user == null) {
				return BackendServer.fail("用户不存在");
			}
			if (openOrders(server, user.id) > 0) {
				return BackendServer.fail("99订单已达上限，等待审核！");
			}
			JSONObject order = server.orders.addLoanOrder(user.id, BackendServer.fields(req, "type", "yongtu", "jine",
					"repay_mode", "benjin", "lixi", "hkze", "qishu", "end_date"));
			JSONObject reply = BackendServer.ok();
			reply.put("order_sn", order.getString("order_sn"));
			return reply;
		});

		// The app refuses a new order while this is above 0.
		server.route("order/judge", req -> {
			JSONObject reply = BackendServer.ok();
			reply.put("orderNum", openOrders(server, req.get("user_id")));
			return reply;
		});
	}

	/** The user's orders (goods and loan) still waiting for their contract or for review. */
	static int openOrders(BackendServer server, String userId) {
		int count = 0;
		for (JSONObject order : server.orders.all()) {
			String state = order.getString("zt");
			if (userId.equals(order.getString("user_id"))
					&& (Orders.TO_SIGN.equals(state) || Orders.UNDER_REVIEW.equals(state))) {
				count++;
			}
		}
		return count;
	}
}
