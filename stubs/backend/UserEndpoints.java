/* Stand-in backend (not the real service): the endpoints of part 'user'. */
package backend;

public final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
