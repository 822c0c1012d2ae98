/*
 * Part of the backend stand-in (see BackendServer): registers each area's endpoints.
 */
package stubserver;

final class Endpoints {

	private Endpoints() {
	}

	static void registerAll(BackendServer server) {
		HomeEndpoints.register(server);
		AccountEndpoints.register(server);
		GoodsEndpoints.register(server);
		LoanEndpoints.register(server);
		MineEndpoints.register(server);
		ProfileEndpoints.register(server);
		AuthEndpoints.register(server);
		OrderEndpoints.register(server);
	}
}
