/* Stand-in backend (not the real service): the endpoints of part 'net'. */
package backend;

public final class NetEndpoints {

    private NetEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
