/*
 * Part of the backend stand-in (see BackendServer): the mine endpoints (avatar fetch and upload,
 * the user's messages, favourites). Password change and feedback are in AccountEndpoints.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class MineEndpoints {

	/** Largest avatar the server takes (the app compresses to fit). */
	private static final int AVATAR_LIMIT = 1024 * 1024;

	private MineEndpoints() {
	}

	static void register(final BackendServer server) {
		final Store store = server.store;
		final AtomicInteger uploads = new AtomicInteger();
		// Every account starts with the seeded messages, each with its own id.
		final JSONArray seedNews = BackendServer.data("mine").getJSONArray("news");
		final Map<String, List<JSONObject>> news = new ConcurrentHashMap<String, List<JSONObject>>();
		// Favourite goods ids per user, newest first.
		final Map<String, List<String>> favourites = new ConcurrentHashMap<String, List<String>>();

		// The avatar address: a top-level filepath ("" when the user has none).
		server.route("user/portrait", req -> {
			Store.User user = store.byId(req.get("user_id"));
			if (user == null) {
				return BackendServer.fail("用户不存在");
			}
			JSONObject reply = BackendServer.ok();
			reply.put("filepath", user.avatar == null ? "" : user.avatar);
			return reply;
		});

		// Multipart upload, file part "touxiang"; the app reads one line with zt 1 for success.
		server.route("upload/portrait", req -> {
			Store.User user = store.byId(req.get("user_id"));
			byte[] file = req.files.get("touxiang");
			String message = user == null ? "用户不存在" : file == null || file.length == 0 ? "没有收到头像图片"
					: file.length > AVATAR_LIMIT ? "头像图片不能超过1M" : null;
			JSONObject reply = new JSONObject(true);
			if (message != null) {
				reply.put("zt", 0);
				reply.put("message", message);
				return reply;
			}
			user.avatar = server.keepFile("avatar-" + user.id + "-" + uploads.incrementAndGet() + ".png", file);
			reply.put("zt", 1);
			reply.put("message", "上传成功");
			return reply;
		});

		server.route("user/news", req -> {
			String userId = req.get("user_id");
			if (store.byId(userId) == null) {
				return BackendServer.fail("用户不存在");
			}
			List<JSONObject> list = news.get(userId);
			if (list == null) {
				list = new CopyOnWriteArrayList<JSONObject>();
				for (int i = 0; i < seedNews.size(); i++) {
					JSONObject item = new JSONObject(true);
					item.put("_id", userId + "-" + (i + 1));
					item.putAll(seedNews.getJSONObject(i));
					list.add(item);
				}
				news.put(userId, list);
			}
			JSONObject reply = BackendServer.ok();
			reply.put("items", new JSONArray(new ArrayList<Object>(list)));
			return reply;
		});

		// action "get" lists the favourites as goods rows, "add" and "delete" change them.
		server.route("user/collect", req -> {
			String userId = req.get("user_id");
			if (store.byId(userId) == null) {
				return BackendServer.fail("用户不存在");
			}
			List<String> ids = favourites.get(userId);
			if (ids == null) {
				ids = new CopyOnWriteArrayList<String>();
				favourites.put(userId, ids);
			}
			String action = req.get("action");
			String goodsId = req.get("goods_id");
			if ("get".equals(action)) {
				JSONArray items = new JSONArray();
				for (String id : ids) {
					JSONObject record = server.catalogue.goods(id);
					if (record != null) {
						items.add(server.catalogue.summary(record));
					}
				}
				JSONObject reply = BackendServer.ok();
				reply.put("items", items);
				return reply;
			}
			if ("add".equals(action)) {
				if (server.catalogue.goods(goodsId) == null) {
					return BackendServer.fail("商品不存在");
				}
				if (ids.contains(goodsId)) {
					return BackendServer.fail("您已收藏过该商品");
				}
				ids.add(0, goodsId);
				return BackendServer.ok();
			}
			if ("delete".equals(action)) {
				if (!ids.remove(goodsId)) {
					return BackendServer.fail("该商品不在收藏中");
				}
				return BackendServer.ok();
			}
			return BackendServer.fail("未知操作");
		});
	}
}
