/*
 * Part of the backend stand-in (see BackendServer): the order endpoints (order lists, contract signing and
 * mailing, shipment tracking, repayment bills). The orders themselves live in Orders.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class OrderEndpoints {

	/** Keys of a goods order row (OrderDetailParser). */
	private static final String[] GOODS_KEYS = {"_id", "order_sn", "chanpin_id", "tupian0", "goods_name",
			"shop_price", "shoufu", "meiqihuankuan", "order_status", "zt", "jindu", "showDianziqianyue"};
	/** Keys of a loan order row (OrderSummaryParser). */
	private static final String[] LOAN_KEYS = {"_id", "order_sn", "zhuangtai", "zt", "yongtu", "jine",
			"meiyuehuan", "huanjiyue", "zizhuangtai", "showDianziqianyue"};

	/** The proof a contract cannot be signed without. */
	static final String HANDHELD_STATEMENT = "手持声明";

	private OrderEndpoints() {
	}

	static void register(final BackendServer server) {
		final Orders orders = server.orders;

		server.route("order/list", req -> listReply(orders.goodsOrders(req.get("user_id")), GOODS_KEYS));

		server.route("order/loan_list", req -> listReply(orders.loanOrders(req.get("user_id")), LOAN_KEYS));

		// Signs the order's contract (ApiRequests.signContract).
		server.route("order/sign", req -> {
			JSONObject order = find(orders, req);
			if (order == null) {
				return BackendServer.fail("订单不存在");
			}
			if (!Orders.TO_SIGN.equals(order.getString("zt"))) {
				return BackendServer.fail("该订单当前状态为“" + order.getString("zt") + "”，不能签订合同");
			}
			if (!server.profiles.hasProof(req.get("user_id"), HANDHELD_STATEMENT)) {
				return BackendServer.fail("没有上传手持声明，请先上传手持声明照片");
			}
			orders.sign(order);
			return BackendServer.ok();
		});

		// Mails the order's contract (the mail is printed, as the mail gateway would send it).
		server.route("order/send_mail", req -> {
			JSONObject order = find(orders, req);
			if (order == null) {
				return BackendServer.fail("订单不存在");
			}
			String email = req.get("email");
			if (email.isEmpty()) {
				return BackendServer.fail("没有邮箱地址");
			}
			JSONArray mails = order.getJSONArray("mails");
			if (mails == null) {
				mails = new JSONArray();
				order.put("mails", mails);
			}
			mails.add(email);
			System.out.println("[mail] contract of order " + order.getString("order_sn") + " sent to " + email);
			return BackendServer.ok();
		});

		server.route("order/logistics", req -> {
			JSONObject order = null;
			for (JSONObject each : orders.goodsOrders(req.get("user_id"))) {
				if (each.getString("_id").equals(req.get("order_id"))) {
					order = each;
				}
			}
			if (order == null || order.getString("kuaididanhao") == null) {
				return BackendServer.fail("暂无物流信息");
			}
			JSONObject reply = BackendServer.ok();
			reply.put("kuaidigongsi", order.getString("kuaidigongsi"));
			reply.put("kuaididanhao", order.getString("kuaididanhao"));
			reply.put("kuaidizhuangtai", order.getString("kuaidizhuangtai"));
			reply.put("kuaidimingxi", server.root() + "kuaidi?danhao=" + order.getString("kuaididanhao"));
			JSONArray data = new JSONArray();
			JSONObject event = new JSONObject();
			event.put("context", order.getString("kuaidigongsi") + " 已揽件");
			event.put("time", order.getString("approve_time"));
			data.add(event);
			reply.put("data", data);
			return reply;
		});

		// The courier's tracking page that order/logistics points to.
		server.route("kuaidi", req -> {
			for (JSONObject each : orders.all()) {
				if (req.get("danhao").equals(each.getString("kuaididanhao"))) {
					return "<html><body>" + each.getString("kuaidigongsi") + " " + each.getString("kuaididanhao")
							+ "<br>" + each.getString("approve_time") + " 已揽件<br>" + each.getString("kuaidizhuangtai")
							+ "</body></html>";
				}
			}
			return "<html><body>查无此单</body></html>";
		});

		// The goods bill: the schedule of the user's latest approved goods order.
		server.route("bill/list", req -> {
			JSONObject reply = BackendServer.ok();
			JSONObject order = latestApproved(orders.goodsOrders(req.get("user_id")));
			if (order == null) {
				reply.put("items", new JSONArray());
				return reply;
			}
			reply.put("_id", order.getString("_id"));
			reply.put("order_id", order.getString("order_sn"));
			reply.put("tupian0", order.getString("tupian0"));
			reply.put("goods_name", order.getString("goods_name"));
			reply.put("shop_price", order.getString("shop_price"));
			reply.put("fenqishu", order.getIntValue("fenqishu"));
			reply.put("yihuanqishu", order.getIntValue("yihuanqishu"));
			reply.put("add_time", order.getString("add_time"));
			reply.put("meiqihuankuan", order.getString("meiqihuankuan"));
			reply.put("meiqishouxufei", order.getString("meiqishouxufei"));
			reply.put("items", orders.schedule(order));
			return reply;
		});

		// The loan bill: the schedule of the user's latest approved loan.
		server.route("bill/loan_list", req -> {
			JSONObject reply = BackendServer.ok();
			JSONObject order = latestApproved(orders.loanOrders(req.get("user_id")));
			if (order == null) {
				reply.put("items", new JSONArray());
				return reply;
			}
			reply.put("order_sn", order.getString("order_sn"));
			reply.put("yongtu", order.getString("yongtu"));
			reply.put("jine", order.getString("jine"));
			reply.put("huanjiyue", order.getIntValue("huanjiyue"));
			reply.put("yihuanqishu", order.getIntValue("yihuanqishu"));
			reply.put("tijiaoshijian", order.getString("tijiaoshijian"));
			reply.put("meiyuehuan", order.getString("meiyuehuan"));
			reply.put("fuwufei", order.getString("fuwufei"));
			reply.put("items", orders.schedule(order));
			return reply;
		});
	}

	private static JSONObject listReply(List<JSONObject> list, String[] keys) {
		JSONArray rows = new JSONArray();
		for (JSONObject order : list) {
			JSONObject row = new JSONObject();
			for (String key : keys) {
				row.put(key, order.get(key));
			}
			rows.add(row);
		}
		JSONObject reply = BackendServer.ok();
		reply.put("orders", rows);
		return reply;
	}

	/** The user's order named by type ("peldebex" goods / "geinihua" loan) and order_sn. */
	private static JSONObject find(Orders orders, BackendServer.Req req) {
		List<JSONObject> list = "geinihua".equalsIgnoreCase(req.get("type"))
				? orders.loanOrders(req.get("user_id")) : orders.goodsOrders(req.get("user_id"));
		for (JSONObject order : list) {
			if (order.getString("order_sn").equals(req.get("order_sn"))) {
				return order;
			}
		}
		return null;
	}

	private static JSONObject latestApproved(List<JSONObject> list) {
		for (JSONObject order : list) {
			if (Orders.APPROVED.equals(order.getString("zt"))) {
				return order;
			}
		}
		return null;
	}
}
