/*
 * Part of the backend stand-in (see BackendServer): the users it keeps in memory, with their
 * passwords, trade passwords and avatars. Each area's endpoints keep their own records by user id.
 */
package stubserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {

	public static class User {
		public String id;
		public String phone;
		public String password;
		public String tradePassword;
		public String avatar;
	}

	private final AtomicInteger nextId = new AtomicInteger(1000);
	private final Map<String, User> byPhone = new ConcurrentHashMap<String, User>();
	private final Map<String, User> byId = new ConcurrentHashMap<String, User>();
	/** Feedback users sent (content, mobile), in arrival order. */
	public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<Map<String, String>>();
	final BackendServer server;

	Store(BackendServer server) {
		this.server = server;
	}

	/** Creates an account; null when the phone is already registered. */
	public synchronized User register(String phone, String password) {
		if (byPhone.containsKey(phone)) {
			return null;
		}
		User user = new User();
		user.id = String.valueOf(nextId.incrementAndGet());
		user.phone = phone;
		user.password = password;
		byPhone.put(phone, user);
		byId.put(user.id, user);
		return user;
	}

	public User byPhone(String phone) {
		return byPhone.get(phone);
	}

	public User byId(String id) {
		return id == null ? null : byId.get(id);
	}
}
