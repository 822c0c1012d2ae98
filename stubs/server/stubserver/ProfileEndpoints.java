/*
 * Part of the backend stand-in (see BackendServer): the profile endpoints. The records live in
 * Profiles. user/person, user/home, user/student and user/address read the section when only
 * user_id is sent and save it when modify_type is sent; both reply with the stored record at the
 * top level, as the parsers read it. A lock flag of 1 keeps its fields as stored; islock or
 * baseislock 1 refuses the save. Uploads are multipart: user_id, index (the row of the document
 * type list) and the file part "file_<index>"; the reply is one line {zt, message}.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.function.Function;

final class ProfileEndpoints {

	/** Lock flag -> the fields it keeps, per section. */
	private static final String[][] PERSON_LOCKS = {{"truename_islock", "truename"}, {"sex_islock", "sex"},
			{"sfzhaoma_islock", "sfzhaoma"}, {"qq_isloc", "qq"}, {"xuexiao_islock", "xuexiao"},
			{"sushedizhi_islock", "sushedizhi"}, {"xuexinwang_islock", "xuexinwang", "xuexinwangPwd"},
			{"lixiaoshijian_islock", "lixiaoshijian_nian", "lixiaoshijian_yue"},
			{"bankname_islock", "bankname", "kahao", "bankaddr"}};
	private static final String[][] HOME_LOCKS = {{"addr_zt", "user_addr"},
			{"guanxi1_zt", "xingming1", "guanxi1", "phone1"}, {"guanxi2_zt", "xingming2", "guanxi2", "phone2"}};
	private static final String[][] STUDENT_LOCKS = {{"daoyuandianhua_zt", "daoyuanxingming", "daoyuandianhua"},
			{"tongxuexingming1_zt", "tongxuexingming1", "sushedianhua1"},
			{"tongxuexingming2_zt", "tongxuexingming2", "sushedianhua2"},
			{"tongxuexingming3_zt", "tongxuexingming3", "sushedianhua3"}};

	private ProfileEndpoints() {
	}

	static void register(final BackendServer server) {
		final Profiles profiles = server.profiles;

		server.route("user/person", req -> section(server, req, profiles::person,
				Profiles.PERSON_FIELDS, PERSON_LOCKS, (record, r) -> {
					record.put("lixiaoshijian_nian", number(r.get("lixiaoshijian_nian")));
					record.put("lixiaoshijian_yue", number(r.get("lixiaoshijian_yue")));
				}));

		server.route("user/home", req -> section(server, req, profiles::home,
				Profiles.HOME_FIELDS, HOME_LOCKS, null));

		server.route("user/student", req -> section(server, req, profiles::student,
				Profiles.STUDENT_FIELDS, STUDENT_LOCKS, null));

		server.route("user/address", req -> section(server, req, profiles::address,
				Profiles.ADDRESS_FIELDS, new String[0][], null));

		// The user's uploaded documents, oldest first.
		server.route("user/prove", req -> {
			if (server.store.byId(req.get("user_id")) == null) {
				return BackendServer.fail("用户不存在");
			}
			JSONArray items = new JSONArray();
			for (Profiles.Proof proof : profiles.proofs(req.get("user_id"))) {
				items.add(proof.toJson());
			}
			JSONObject reply = BackendServer.ok();
			reply.put("items", items);
			return reply;
		});

		// The document types of an upload list: names in data, required flags ("1") in data2.
		server.route("upload/certificate", req -> {
			List<String> types = profiles.documentTypes(req.get("type"));
			JSONObject reply = new JSONObject();
			if (types.isEmpty()) {
				reply.put("zt", 0);
				reply.put("message", "没有这种证件列表");
				return reply;
			}
			StringBuilder flags = new StringBuilder();
			for (String type : types) {
				flags.append(flags.length() == 0 ? "" : ",").append(profiles.required(req.get("type"), type) ? "1" : "0");
			}
			reply.put("zt", 1);
			reply.put("message", "成功");
			reply.put("data", String.join(",", types));
			reply.put("data2", flags.toString());
			return reply;
		});

		server.route("upload/user_image", req -> upload(server, req, "user"));
		server.route("upload/order_image", req -> upload(server, req, "peldebex"));
		server.route("upload/loan_image", req -> upload(server, req, "geinihua"));
	}

	/** Extra work of a section's save beyond copying its text fields. */
	private interface Extra {
		void apply(JSONObject record, BackendServer.Req req);
	}

	private static Object section(BackendServer server, BackendServer.Req req, Function<String, JSONObject> records,
			String[] fields, String[][] locks, Extra extra) {
		if (server.store.byId(req.get("user_id")) == null) {
			return BackendServer.fail("用户不存在");
		}
		JSONObject record = records.apply(req.get("user_id"));
		if (req.params.containsKey("modify_type")) {
			if (record.getIntValue("baseislock") == 1 || record.getIntValue("islock") == 1) {
				return BackendServer.fail("资料已锁定，不能修改");
			}
			JSONObject kept = new JSONObject();
			for (String[] lock : locks) {
				if (record.getIntValue(lock[0]) == 1) {
					for (int i = 1; i < lock.length; i++) {
						kept.put(lock[i], record.get(lock[i]));
					}
				}
			}
			for (String field : fields) {
				if (req.params.containsKey(field)) {
					record.put(field, req.get(field));
				}
			}
			if (extra != null) {
				extra.apply(record, req);
			}
			record.putAll(kept);
		}
		JSONObject reply = BackendServer.ok();
		reply.putAll(record);
		return reply;
	}

	private static int number(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Stores the file as the user's document of the type at row "index" of the list. */
	private static Object upload(BackendServer server, BackendServer.Req req, String list) {
		String userId = req.get("user_id");
		String index = req.get("index");
		List<String> types = server.profiles.documentTypes(list);
		int row = number(index);
		byte[] file = req.files.get("file_" + index);
		JSONObject reply = new JSONObject();
		reply.put("zt", 0);
		if (server.store.byId(userId) == null) {
			reply.put("message", "用户不存在");
		} else if (row < 0 || row >= types.size() || index.isEmpty()) {
			reply.put("message", "没有这种证件");
		} else if (file == null || file.length == 0) {
			reply.put("message", "没有收到图片");
		} else {
			Profiles.Proof proof = server.profiles.proof(userId, types.get(row));
			if (proof != null && proof.locked == 1) {
				reply.put("message", types.get(row) + "已绑定");
			} else {
				server.profiles.storeProof(userId, list, types.get(row), file);
				reply.put("zt", 1);
				reply.put("message", "上传成功");
			}
		}
		return reply;
	}
}
