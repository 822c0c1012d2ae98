/*
 * Part of the backend stand-in (see BackendServer): the goods endpoints (goods list, goods detail
 * and its page, the goods rate table, goods order submit), answered from the Catalogue; orders go to
 * Orders.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class GoodsEndpoints {

	/** Goods rows per page of goods/list. */
	static final int PAGE_SIZE = 6;

	private GoodsEndpoints() {
	}

	static void register(final BackendServer server) {
		final Catalogue catalogue = server.catalogue;

		// GoodsListParser: items [goods rows]. type = section title, brand; absent = any. sort
		// shop_price (order "1" up, "-1" down) or sold_num (most sold first); pages from 1.
		server.route("goods/list", req -> {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject record : catalogue.allGoods()) {
				if ((req.get("type").isEmpty() || req.get("type").equals(record.getString("type")))
						&& (req.get("brand").isEmpty() || req.get("brand").equals(record.getString("brand")))) {
					found.add(record);
				}
			}
			if ("sold_num".equals(req.get("sort"))) {
				Collections.sort(found, new Comparator<JSONObject>() {
					public int compare(JSONObject a, JSONObject b) {
						return Long.compare(b.getLongValue("sold_num"), a.getLongValue("sold_num"));
					}
				});
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject record : found) {
				rows.add(catalogue.summary(record));
			}
			if ("shop_price".equals(req.get("sort"))) {
				final int direction = "-1".equals(req.get("order")) ? -1 : 1;
				Collections.sort(rows, new Comparator<JSONObject>() {
					public int compare(JSONObject a, JSONObject b) {
						return direction * Long.compare(a.getLongValue("shop_price"), b.getLongValue("shop_price"));
					}
				});
			}
			int page = Math.max(1, (int) Orders.parse(req.get("page")));
			int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
			JSONObject reply = BackendServer.ok();
			reply.put("items", new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)))));
			return reply;
		});

		// GoodsDetailParser: goods_brief (the detail page URL), sold_num, url; product {_id, canshu0..2,
		// canshu0_list..2, goods_name, feilv_month/feilv_value (only the goods' own table), tupian [{image}]};
		// bn_list [{p_id, name, fenqijiage, shichangjiage, kucun, shoufubili, shoufu}].
		server.route("goods/detail", req -> {
			JSONObject record = catalogue.goods(req.get("goods_id"));
			if (record == null) {
				return BackendServer.fail("商品不存在");
			}
			JSONObject reply = BackendServer.ok();
			String page = server.root() + "goods/page?goods_id=" + record.getString("_id");
			reply.put("goods_brief", page);
			reply.put("url", page);
			reply.put("sold_num", record.getLongValue("sold_num"));
			JSONObject product = new JSONObject();
			for (String key : new String[] {"_id", "goods_name", "canshu0", "canshu0_list", "canshu1", "canshu1_list",
					"canshu2", "canshu2_list", "feilv_month", "feilv_value"}) {
				if (record.containsKey(key)) {
					product.put(key, record.getString(key));
				}
			}
			JSONArray images = new JSONArray();
			for (Object name : record.getJSONArray("images")) {
				JSONObject image = new JSONObject();
				image.put("image", catalogue.image(String.valueOf(name)));
				images.add(image);
			}
			product.put("tupian", images);
			reply.put("product", product);
			JSONArray skus = new JSONArray();
			for (int i = 0; i < record.getJSONArray("bn_list").size(); i++) {
				JSONObject sku = record.getJSONArray("bn_list").getJSONObject(i);
				JSONObject version = new JSONObject();
				version.putAll(sku);
				version.put("shoufu", Catalogue.downPayment(sku));
				skus.add(version);
			}
			reply.put("bn_list", skus);
			return reply;
		});

		// The page the detail screen's WebView loads (goods_brief) and the link that is copied (url).
		server.route("goods/page", req -> {
			JSONObject record = catalogue.goods(req.get("goods_id"));
			return "<html><head><meta charset=\"utf-8\"></head><body>"
					+ (record == null ? "商品不存在" : record.getString("goods_brief")) + "</body></html>";
		});

		// FeilvParser: feilv_month, feilv_value (comma-separated months and monthly rates in percent).
		server.route("goods/rate", req -> {
			JSONObject reply = BackendServer.ok();
			reply.put("feilv_month", catalogue.rate.getString("feilv_month"));
			reply.put("feilv_value", catalogue.rate.getString("feilv_value"));
			return reply;
		});

		// JsonResponseParser: errorCode, message. The price comes from the SKU and the monthly amount
		// is worked out by Orders; a sold-out SKU is refused; an order takes one from stock.
		server.route("order/add", req -> {
			if (server.store.byId(req.get("user_id")) == null) {
				return BackendServer.fail("请先登录");
			}
			JSONObject sku = catalogue.sku(req.get("p_id"));
			JSONObject record = catalogue.goodsOfSku(req.get("p_id"));
			if (sku == null || !record.getString("_id").equals(req.get("goods_id"))) {
				return BackendServer.fail("商品不存在");
			}
			synchronized (catalogue) {
				if (sku.getLongValue("kucun") <= 0) {
					return BackendServer.fail("该商品库存不足");
				}
				sku.put("kucun", sku.getLongValue("kucun") - 1);
				record.put("sold_num", record.getLongValue("sold_num") + 1);
			}
			Map<String, String> fields = BackendServer.fields(req, "goods_id", "p_id", "month", "fq_rate",
					"shoufujine", "huankuanri", "payment_way", "truename", "sfzhaoma", "mobile", "xuexiao", "xiaoqu",
					"sushedizhi");
			JSONObject order = server.orders.addGoodsOrder(req.get("user_id"), fields);
			JSONObject reply = BackendServer.ok();
			reply.put("order_sn", order.getString("order_sn"));
			return reply;
		});
	}
}
