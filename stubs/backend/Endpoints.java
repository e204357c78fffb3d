/* Stand-in backend (not the real service): hands the server to each part's endpoints. */
package backend;

final class Endpoints {

    private Endpoints() {
    }

    static void registerAll(StubBackend backend) {
        NetEndpoints.register(backend);
        MapEndpoints.register(backend);
        OrdersEndpoints.register(backend);
        HistoryEndpoints.register(backend);
        MoneyEndpoints.register(backend);
        UserEndpoints.register(backend);
        MoreEndpoints.register(backend);
    }
}
