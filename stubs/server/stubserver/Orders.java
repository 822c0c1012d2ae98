/*
 * Part of the backend stand-in (see BackendServer): goods and loan orders, bills, contracts, logistics.
 * Orders are kept as JSONObjects holding the keys the app's order parsers read (order/list: OrderDetailParser,
 * order/loan_list: OrderSummaryParser) plus the figures the bills are computed from.
 * States (zt): a new order waits for its contract ("待签订合同"); signing moves it to "待审核"; the lender then
 * approves it ("审核通过": a goods order gets shipped, bills start) or turns it down ("审核未通过").
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Orders {

	public static final String TO_SIGN = "待签订合同";
	public static final String UNDER_REVIEW = "待审核";
	public static final String APPROVED = "审核通过";
	public static final String REJECTED = "审核未通过";
	public static final String CANCELLED = "订单已取消";

	/** Late fee per overdue day, as a share of the period's amount. */
	static final double LATE_FEE_PER_DAY = 0.005;

	final BackendServer server;
	private final List<JSONObject> orders = new CopyOnWriteArrayList<JSONObject>();
	private final AtomicInteger nextId = new AtomicInteger(5000);

	Orders(BackendServer server) {
		this.server = server;
	}

	/**
	 * Records a goods instalment order from the fields of order/add (goods_id, p_id, month, fq_rate = down-payment
	 * ratio, shoufujine, huankuanri = first repayment date, payment_way, truename, ...). The goods name, price (the
	 * version's fenqijiage), image and monthly fee rate come from the catalogue. Monthly amount = (price - down
	 * payment) / months + price * rate / 100, as the goods page shows it.
	 */
	public JSONObject addGoodsOrder(String userId, Map<String, String> fields) {
		JSONObject order = newOrder(userId, "peldebex", "PD");
		order.putAll(fields);
		int months = Math.max(1, parseInt(fields.get("month")));
		JSONObject goods = goodsInfo(fields.get("goods_id"), fields.get("p_id"), months);
		order.put("chanpin_id", fields.get("goods_id"));
		order.put("goods_name", goods.getString("goods_name"));
		order.put("tupian0", goods.getString("tupian0"));
		double price = goods.getDoubleValue("shop_price");
		double down = parse(fields.get("shoufujine"));
		double fee = price * goods.getDoubleValue("rate") / 100;
		order.put("shop_price", goods.getString("shop_price"));
		order.put("shoufu", money(down));
		order.put("fenqishu", months);
		order.put("meiqishouxufei", money(fee));
		order.put("meiqihuankuan", money((price - down) / months + fee));
		order.put("first_due", fields.get("huankuanri"));
		orders.add(order);
		return order;
	}

	/**
	 * Records a cash loan from the fields of loan/order (type, yongtu, jine, repay_mode, benjin, lixi, hkze, qishu,
	 * end_date). The app sends the figures per period (LoanRefundActivity): benjin principal, lixi fee, hkze their
	 * sum, so the monthly amount is hkze, of which lixi is the fee.
	 */
	public JSONObject addLoanOrder(String userId, Map<String, String> fields) {
		JSONObject order = newOrder(userId, "geinihua", "GN");
		order.putAll(fields);
		int periods = Math.max(1, parseInt(fields.get("qishu")));
		order.put("jine", money(parse(fields.get("jine"))));
		order.put("huanjiyue", String.valueOf(periods));
		order.put("meiyuehuan", money(parse(fields.get("hkze"))));
		order.put("fuwufei", money(parse(fields.get("lixi"))));
		order.put("tijiaoshijian", order.getString("add_time"));
		order.put("first_due", fields.get("end_date"));
		orders.add(order);
		return order;
	}

	/** The user's goods orders, newest first. */
	public List<JSONObject> goodsOrders(String userId) {
		return list(userId, "peldebex");
	}

	/** The user's loan orders, newest first. */
	public List<JSONObject> loanOrders(String userId) {
		return list(userId, "geinihua");
	}

	/** Every order of every user. */
	public List<JSONObject> all() {
		return orders;
	}

	/** The order with this number, or null. */
	public JSONObject byOrderSn(String orderSn) {
		for (JSONObject order : orders) {
			if (order.getString("order_sn").equals(orderSn)) {
				return order;
			}
		}
		return null;
	}

	/** The lender's decision: approves the order (a goods order is shipped; its bill starts today). */
	public JSONObject approve(String orderSn) {
		JSONObject order = setState(orderSn, APPROVED);
		order.put("approve_time", day(new Date()));
		if ("peldebex".equals(order.getString("kind"))) {
			order.put("kuaidigongsi", "顺丰速运");
			order.put("kuaididanhao", "SF" + (1000000000L + order.getIntValue("_id")));
			order.put("kuaidizhuangtai", "已发货");
		}
		return order;
	}

	/** Sets the order's state (zt), e.g. REJECTED or CANCELLED. */
	public JSONObject setState(String orderSn, String zt) {
		JSONObject order = byOrderSn(orderSn);
		order.put("zt", zt);
		order.put("order_status", zt);
		order.put("zhuangtai", zt);
		return order;
	}

	/** Records that the first {@code periods} periods of the order are repaid. */
	public void repaid(String orderSn, int periods) {
		byOrderSn(orderSn).put("yihuanqishu", periods);
	}

	/** Contract signing: moves a "待签订合同" order on to review. */
	void sign(JSONObject order) {
		setState(order.getString("order_sn"), UNDER_REVIEW);
		order.put("sign_time", day(new Date()));
	}

	/** The repayment schedule of an approved order: one item per period (qishu, yinghkshijian, zhinajin, zt_text). */
	JSONArray schedule(JSONObject order) {
		boolean goods = "peldebex".equals(order.getString("kind"));
		int periods = goods ? order.getIntValue("fenqishu") : order.getIntValue("huanjiyue");
		double monthly = parse(goods ? order.getString("meiqihuankuan") : order.getString("meiyuehuan"));
		int paid = order.getIntValue("yihuanqishu");
		Calendar first = Calendar.getInstance();
		Date firstDue = parseDay(order.getString("first_due"));
		if (firstDue != null) {
			first.setTime(firstDue);
		} else {
			first.setTime(parseDay(order.getString("approve_time")));
			first.add(Calendar.MONTH, 1);
		}
		Date today = parseDay(day(new Date()));
		JSONArray items = new JSONArray();
		for (int i = 1; i <= periods; i++) {
			Calendar due = (Calendar) first.clone();
			due.add(Calendar.MONTH, i - 1);
			JSONObject item = new JSONObject();
			item.put("qishu", String.valueOf(i));
			item.put("yinghkshijian", day(due.getTime()));
			long overdueDays = (today.getTime() - due.getTimeInMillis()) / 86400000L;
			if (i <= paid) {
				item.put("zhinajin", "0");
				item.put("zt_text", "还款完成");
			} else if (overdueDays > 0) {
				item.put("zhinajin", money(monthly * LATE_FEE_PER_DAY * overdueDays));
				item.put("zt_text", "已逾期");
			} else {
				item.put("zhinajin", "0");
				item.put("zt_text", "待还款");
			}
			items.add(item);
		}
		return items;
	}

	private JSONObject newOrder(String userId, String kind, String prefix) {
		int id = nextId.incrementAndGet();
		JSONObject order = new JSONObject();
		order.put("user_id", userId);
		order.put("kind", kind);
		order.put("_id", String.valueOf(id));
		order.put("order_sn", prefix + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + id);
		order.put("add_time", day(new Date()));
		order.put("showDianziqianyue", true);
		order.put("jindu", "");
		order.put("zizhuangtai", "");
		order.put("yihuanqishu", 0);
		order.put("zt", TO_SIGN);
		order.put("order_status", TO_SIGN);
		order.put("zhuangtai", TO_SIGN);
		return order;
	}

	private List<JSONObject> list(String userId, String kind) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject order : orders) {
			if (order.getString("user_id").equals(userId) && kind.equals(order.getString("kind"))) {
				found.add(0, order);
			}
		}
		return found;
	}

	/** Name, image, price and monthly fee rate (percent) of the goods version, from the catalogue. */
	private JSONObject goodsInfo(String goodsId, String skuId, int months) {
		Catalogue catalogue = server.catalogue;
		JSONObject record = catalogue.goods(goodsId);
		if (record == null) {
			record = catalogue.goodsOfSku(skuId);
		}
		JSONObject sku = catalogue.sku(skuId);
		if (sku == null) {
			sku = record.getJSONArray("bn_list").getJSONObject(0);
		}
		JSONObject info = new JSONObject();
		info.put("goods_name", record.getString("goods_name"));
		info.put("tupian0", catalogue.image(record.getJSONArray("images").getString(0)));
		info.put("shop_price", sku.getLongValue("fenqijiage"));
		String[] monthList = catalogue.feilvMonth(record).split(",");
		String[] rates = catalogue.feilvValue(record).split(",");
		for (int i = 0; i < monthList.length; i++) {
			if (parseInt(monthList[i]) == months) {
				info.put("rate", parse(rates[i]));
			}
		}
		return info;
	}

	static String day(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
	}

	static Date parseDay(String text) {
		if (text == null || !text.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
			return null;
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
		} catch (java.text.ParseException e) {
			return null;
		}
	}

	static double parse(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static int parseInt(String text) {
		return (int) parse(text == null ? null : text.replace("个月", ""));
	}

	static String money(double value) {
		return String.format(Locale.US, "%.2f", value);
	}
}
