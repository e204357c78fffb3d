/* Stand-in backend (not the real service): the endpoints of part 'map'. */
package backend;

public final class MapEndpoints {

    private MapEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
