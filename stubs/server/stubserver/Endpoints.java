/*
 * Part of the backend stand-in (see BackendServer): registers each area's endpoints.
 */
package stubserver;

final class Endpoints {

	private Endpoints() {
	}

	static void registerAll(BackendServer server) {
	}
}
