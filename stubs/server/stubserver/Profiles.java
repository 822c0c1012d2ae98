/*
 * Part of the backend stand-in (see BackendServer).
 * The user's profile as the server keeps it: the person, home (family contacts) and student
 * (classmates and counsellor) sections with their lock flags, the delivery address, the uploaded
 * proof documents (type, time, review state, the file) and the document types each upload list
 * asks for (stubs/data/profile.json).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Profiles {

	/** Review states of a proof. */
	public static final String NEW = "新提交";
	public static final String APPROVED = "审核通过";
	public static final String REFUSED = "审核未通过";

	/** Text fields of each section, in the order the parsers read them. */
	static final String[] PERSON_FIELDS = {"truename", "sex", "sfzhaoma", "mobile", "qq", "xuexiao", "sushedizhi",
			"xueli", "xuezhi", "zhuanye", "xuexinwang", "xuexinwangPwd", "ruxuenianfen", "province", "city",
			"bankname", "bankaddr", "kahao"};
	static final String[] HOME_FIELDS = {"xingming1", "guanxi1", "phone1", "xingming2", "guanxi2", "phone2", "user_addr"};
	static final String[] STUDENT_FIELDS = {"daoyuanxingming", "daoyuandianhua", "daoyuanzuoji", "tongxuexingming1",
			"tongxuexingming2", "tongxuexingming3", "sushedianhua1", "sushedianhua2", "sushedianhua3"};
	static final String[] ADDRESS_FIELDS = {"truename", "mobile", "sfzhaoma", "xuexiao", "xiaoqu", "sushedizhi"};

	/** One uploaded document. */
	public static class Proof {
		/** leixing: the document type, e.g. "手持声明". */
		public String type;
		/** The upload list it was sent for: "user", "peldebex" or "geinihua". */
		public String list;
		public String time;
		/** zt: NEW, APPROVED or REFUSED. */
		public String state = NEW;
		/** img_islock: 1 = can no longer be replaced. */
		public int locked;
		public String url;
		/** The file as received (null for proofs recorded without a file). */
		public byte[] bytes;

		JSONObject toJson() {
			JSONObject item = new JSONObject();
			item.put("leixing", type);
			item.put("add_time", time);
			item.put("zt", state);
			item.put("img_islock", locked);
			item.put("filepath", url);
			return item;
		}
	}

	final BackendServer server;
	private final JSONObject seed = BackendServer.data("profile");
	private final Map<String, JSONObject> persons = new ConcurrentHashMap<String, JSONObject>();
	private final Map<String, JSONObject> homes = new ConcurrentHashMap<String, JSONObject>();
	private final Map<String, JSONObject> students = new ConcurrentHashMap<String, JSONObject>();
	private final Map<String, JSONObject> addresses = new ConcurrentHashMap<String, JSONObject>();
	private final Map<String, List<Proof>> proofs = new ConcurrentHashMap<String, List<Proof>>();
	private final AtomicInteger nextFile = new AtomicInteger();

	Profiles(BackendServer server) {
		this.server = server;
	}

	/** The user's basic data (PersonResponseParser fields and lock flags); the live record. */
	public JSONObject person(String userId) {
		JSONObject person = persons.get(userId);
		if (person == null) {
			person = new JSONObject();
			Store.User user = server.store.byId(userId);
			// The account's phone is the user name and the first contact number.
			person.put("user_name", user == null ? "" : user.phone);
			person.put("mobile", user == null ? "" : user.phone);
			persons.put(userId, person);
		}
		return person;
	}

	/** The family contacts (HomeResponseParser fields and flags); the live record. */
	public JSONObject home(String userId) {
		return record(homes, userId);
	}

	/** The counsellor and classmates (SchoolmateResponseParser fields and flags); the live record. */
	public JSONObject student(String userId) {
		return record(students, userId);
	}

	/** The delivery address (AddressResponseParser fields); the live record. */
	public JSONObject address(String userId) {
		return record(addresses, userId);
	}

	private static JSONObject record(Map<String, JSONObject> records, String userId) {
		JSONObject record = records.get(userId);
		if (record == null) {
			record = new JSONObject();
			records.put(userId, record);
		}
		return record;
	}

	/** The document types an upload list asks for, in row order. */
	public List<String> documentTypes(String list) {
		List<String> types = new ArrayList<String>();
		JSONArray rows = seed.getJSONObject("certificates").getJSONArray(list);
		for (int i = 0; rows != null && i < rows.size(); i++) {
			types.add(rows.getJSONObject(i).getString("name"));
		}
		return types;
	}

	/** Whether the type is required in the list ("1" in data2). */
	public boolean required(String list, String type) {
		JSONArray rows = seed.getJSONObject("certificates").getJSONArray(list);
		for (int i = 0; rows != null && i < rows.size(); i++) {
			if (rows.getJSONObject(i).getString("name").equals(type)) {
				return rows.getJSONObject(i).getBooleanValue("required");
			}
		}
		return false;
	}

	/** The user's uploaded documents, oldest first. */
	public List<Proof> proofs(String userId) {
		List<Proof> list = proofs.get(userId);
		if (list == null) {
			list = new CopyOnWriteArrayList<Proof>();
			proofs.put(userId, list);
		}
		return list;
	}

	/** The user's document of this type, or null. */
	public Proof proof(String userId, String type) {
		for (Proof proof : proofs(userId)) {
			if (proof.type.equals(type)) {
				return proof;
			}
		}
		return null;
	}

	/**
	 * Stores an uploaded file as the user's document of the type (replacing an earlier one), new
	 * and waiting for review. The file is served back under root()/img/.
	 */
	public Proof storeProof(String userId, String list, String type, byte[] bytes) {
		Proof proof = proof(userId, type);
		if (proof == null) {
			proof = new Proof();
			proof.type = type;
			proofs(userId).add(proof);
		}
		proof.list = list;
		proof.bytes = bytes;
		proof.state = NEW;
		proof.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		proof.url = server.keepFile("proof-" + userId + "-" + nextFile.incrementAndGet() + ".png", bytes);
		return proof;
	}

	/** Records that the user uploaded the proof with this name (e.g. "手持声明"), without a file. */
	public void addProof(String userId, String name) {
		storeProof(userId, "user", name, null);
	}

	public boolean hasProof(String userId, String name) {
		Proof proof = proof(userId, name);
		return proof != null && !REFUSED.equals(proof.state);
	}

	/** The reviewer's verdict on a document: APPROVED locks it, REFUSED asks for a new one. */
	public void review(String userId, String type, String state) {
		Proof proof = proof(userId, type);
		proof.state = state;
		proof.locked = APPROVED.equals(state) ? 1 : 0;
	}

	/**
	 * Fills every section the goods and loan checks read (person, home, student, address) with the
	 * seed's sample data and records the required "user" documents, so that a test can start from
	 * a complete profile. The credit-data flag is the auth endpoints' (user/juxinli).
	 */
	public void completeProfile(String userId) {
		JSONObject sample = seed.getJSONObject("sample");
		person(userId).putAll(sample.getJSONObject("person"));
		home(userId).putAll(sample.getJSONObject("home"));
		student(userId).putAll(sample.getJSONObject("student"));
		address(userId).putAll(sample.getJSONObject("address"));
		Store.User user = server.store.byId(userId);
		if (user != null) {
			person(userId).put("mobile", user.phone);
			address(userId).put("mobile", user.phone);
		}
		for (String type : documentTypes("user")) {
			if (required("user", type) && proof(userId, type) == null) {
				addProof(userId, type);
			}
		}
	}
}
