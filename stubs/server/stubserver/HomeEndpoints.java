/*
 * Part of the backend stand-in (see BackendServer): the home endpoints (version check, home page,
 * categories, search, help), answered from the Catalogue.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class HomeEndpoints {

	private HomeEndpoints() {
	}

	static void register(final BackendServer server) {
		final Catalogue catalogue = server.catalogue;

		// GetVersionResponseParser: dizhi, versionCode, versionName, qiangzhishengji.
		server.route("app/version", req -> {
			JSONObject reply = BackendServer.ok();
			reply.put("versionCode", catalogue.versionCode);
			reply.put("versionName", catalogue.versionName);
			reply.put("qiangzhishengji", catalogue.forcedUpdate);
			reply.put("dizhi", catalogue.downloadUrl());
			return reply;
		});

		// HomeResponseParser: tl_images [{id, image}], items [goods rows], hotsearch "a,b,c".
		server.route("home/index", req -> {
			JSONObject reply = BackendServer.ok();
			JSONArray banners = new JSONArray();
			for (JSONObject banner : catalogue.banners) {
				JSONObject item = new JSONObject();
				item.put("id", banner.getString("goods"));
				item.put("image", catalogue.image(banner.getString("image")));
				banners.add(item);
			}
			reply.put("tl_images", banners);
			reply.put("items", rows(catalogue, catalogue.recommended()));
			reply.put("hotsearch", String.join(",", catalogue.hotWords));
			return reply;
		});

		// CategoryParser: phone, laptop, camera, chuandai, each [{brand, hot}].
		server.route("goods/category", req -> {
			JSONObject reply = BackendServer.ok();
			for (String key : Catalogue.SECTION_KEYS) {
				JSONArray section = new JSONArray();
				section.addAll(catalogue.brands.get(key));
				reply.put(key, section);
			}
			return reply;
		});

		// SearchParser: items (matches); recommend (the home goods) only when nothing matched.
		server.route("goods/search", req -> {
			JSONObject reply = BackendServer.ok();
			List<JSONObject> found = catalogue.search(req.get("keywords"));
			reply.put("items", rows(catalogue, found));
			reply.put("recommend", found.isEmpty() ? rows(catalogue, catalogue.recommended()) : new JSONArray());
			return reply;
		});

		// AnswerParser: goumailiucheng and huankuanzhinan, each [{title, content}].
		server.route("help/list", req -> {
			JSONObject reply = BackendServer.ok();
			reply.put("goumailiucheng", catalogue.help.getJSONArray("goumailiucheng"));
			reply.put("huankuanzhinan", catalogue.help.getJSONArray("huankuanzhinan"));
			return reply;
		});
	}

	private static JSONArray rows(Catalogue catalogue, List<JSONObject> records) {
		JSONArray rows = new JSONArray();
		for (JSONObject record : records) {
			rows.add(catalogue.summary(record));
		}
		return rows;
	}
}
