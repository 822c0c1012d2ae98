/*
 * Part of the backend stand-in (see BackendServer): the data of home, categories, search, goods list and detail, rates, help and version.
 * The shop's catalogue, seeded from stubs/data/catalogue.json: goods with their specs (canshu0..2 and
 * their "、"-separated value lists) and SKUs (bn_list: p_id, name, fenqijiage, shichangjiage, kucun,
 * shoufubili), images, the four category sections with their brands, banners, hot words, the goods
 * rate table, the help texts and the app's current version.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Catalogue {
	/** Section keys of the category reply and the section titles the app sends as goods type. */
	public static final String[] SECTION_KEYS = {"phone", "laptop", "camera", "chuandai"};
	public static final String[] SECTION_TITLES = {"智能手机", "电脑", "相机", "智能穿戴"};

	final BackendServer server;

	/** The current app version the server offers (tests change these). */
	public int versionCode;
	public String versionName;
	/** "1" = forced update. */
	public String forcedUpdate;
	/** The update file, served under root()+"download/". */
	public String downloadFile;

	/** Goods records by _id, in seed order. */
	private final Map<String, JSONObject> goods = new LinkedHashMap<String, JSONObject>();
	/** Section key -> brands ({brand, hot}). */
	public final Map<String, List<JSONObject>> brands = new LinkedHashMap<String, List<JSONObject>>();
	/** Banners: {goods, image}. */
	public final List<JSONObject> banners = new ArrayList<JSONObject>();
	public final List<String> hotWords = new ArrayList<String>();
	/** Goods rate table: feilv_month, feilv_value (comma-separated, percent per month). */
	public final JSONObject rate;
	/** Help texts: goumailiucheng and huankuanzhinan, each a list of {title, content}. */
	public final JSONObject help;

	Catalogue(BackendServer server) {
		this.server = server;
		JSONObject seed = BackendServer.data("catalogue");
		JSONObject version = seed.getJSONObject("version");
		versionCode = version.getIntValue("versionCode");
		versionName = version.getString("versionName");
		forcedUpdate = version.getString("qiangzhishengji");
		downloadFile = version.getString("file");
		JSONArray seedGoods = seed.getJSONArray("goods");
		for (int i = 0; i < seedGoods.size(); i++) {
			JSONObject record = seedGoods.getJSONObject(i);
			goods.put(record.getString("_id"), record);
		}
		JSONObject categories = seed.getJSONObject("categories");
		for (String key : SECTION_KEYS) {
			List<JSONObject> list = new ArrayList<JSONObject>();
			JSONArray array = categories.getJSONArray(key);
			for (int i = 0; i < array.size(); i++) {
				list.add(array.getJSONObject(i));
			}
			brands.put(key, list);
		}
		JSONArray seedBanners = seed.getJSONArray("banners");
		for (int i = 0; i < seedBanners.size(); i++) {
			banners.add(seedBanners.getJSONObject(i));
		}
		hotWords.addAll(seed.getJSONArray("hotsearch").toJavaList(String.class));
		rate = seed.getJSONObject("rate");
		help = seed.getJSONObject("help");
	}

	/** The URL of a catalogue image (a placeholder PNG served by the server). */
	public String image(String name) {
		return server.root() + "img/" + name + ".png";
	}

	/** The URL of the current version's update file. */
	public String downloadUrl() {
		return server.root() + "download/" + downloadFile;
	}

	/** A goods record, or null. Fields: _id, goods_name, type (section title), brand, jianjie,
	 * goods_brief, sold_num, images (names), canshu0..2 and canshu0_list..2, optional
	 * feilv_month/feilv_value, bn_list (the SKUs, whose kucun callers may change). */
	public JSONObject goods(String id) {
		return id == null ? null : goods.get(id);
	}

	public List<JSONObject> allGoods() {
		return new ArrayList<JSONObject>(goods.values());
	}

	/** The SKU with this p_id, or null. */
	public JSONObject sku(String pId) {
		for (JSONObject record : goods.values()) {
			JSONArray skus = record.getJSONArray("bn_list");
			for (int i = 0; i < skus.size(); i++) {
				if (skus.getJSONObject(i).getString("p_id").equals(pId)) {
					return skus.getJSONObject(i);
				}
			}
		}
		return null;
	}

	/** The goods record that holds the SKU with this p_id, or null. */
	public JSONObject goodsOfSku(String pId) {
		for (JSONObject record : goods.values()) {
			JSONArray skus = record.getJSONArray("bn_list");
			for (int i = 0; i < skus.size(); i++) {
				if (skus.getJSONObject(i).getString("p_id").equals(pId)) {
					return record;
				}
			}
		}
		return null;
	}

	/** The goods' rate months (its own table, else the shop's). */
	public String feilvMonth(JSONObject record) {
		return record.containsKey("feilv_month") ? record.getString("feilv_month") : rate.getString("feilv_month");
	}

	public String feilvValue(JSONObject record) {
		return record.containsKey("feilv_value") ? record.getString("feilv_value") : rate.getString("feilv_value");
	}

	/** The down payment of a SKU: price times its down-payment ratio. */
	public static float downPayment(JSONObject sku) {
		return sku.getLongValue("fenqijiage") * sku.getFloatValue("shoufubili");
	}

	/**
	 * A goods row as the app's list parsers read it (_id, tupian0, goods_name, shop_price, mktprice,
	 * shoufu, month, payment, jianjie, feilv_month, feilv_value). The row shows the cheapest SKU over
	 * the longest term: payment = (price - down payment) / months + price * monthly rate / 100.
	 */
	public JSONObject summary(JSONObject record) {
		JSONArray skus = record.getJSONArray("bn_list");
		JSONObject cheapest = skus.getJSONObject(0);
		for (int i = 1; i < skus.size(); i++) {
			if (skus.getJSONObject(i).getLongValue("fenqijiage") < cheapest.getLongValue("fenqijiage")) {
				cheapest = skus.getJSONObject(i);
			}
		}
		String[] months = feilvMonth(record).split(",");
		String[] values = feilvValue(record).split(",");
		int month = Integer.parseInt(months[months.length - 1]);
		float monthRate = Float.parseFloat(values[months.length - 1]);
		long price = cheapest.getLongValue("fenqijiage");
		float shoufu = downPayment(cheapest);
		JSONObject row = new JSONObject(true);
		row.put("_id", record.getString("_id"));
		row.put("tupian0", image(record.getJSONArray("images").getString(0)));
		row.put("goods_name", record.getString("goods_name"));
		row.put("shop_price", String.valueOf(price));
		row.put("mktprice", String.valueOf(cheapest.getLongValue("shichangjiage")));
		row.put("shoufu", shoufu);
		row.put("month", month);
		row.put("payment", String.format(Locale.US, "%.2f", (price - shoufu) / month + price * monthRate / 100));
		row.put("jianjie", record.getString("jianjie"));
		row.put("feilv_month", feilvMonth(record));
		row.put("feilv_value", feilvValue(record));
		return row;
	}

	/** The goods shown on the home page. */
	public List<JSONObject> recommended() {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject record : goods.values()) {
			if (record.getBooleanValue("recommend")) {
				list.add(record);
			}
		}
		return list;
	}

	/** Goods whose name holds every word of the keywords (case ignored). */
	public List<JSONObject> search(String keywords) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		String[] words = keywords.trim().toLowerCase(Locale.ROOT).split("\\s+");
		for (JSONObject record : goods.values()) {
			String name = record.getString("goods_name").toLowerCase(Locale.ROOT);
			boolean all = true;
			for (String word : words) {
				all &= name.contains(word);
			}
			if (all && words[0].length() > 0) {
				list.add(record);
			}
		}
		return list;
	}
}
