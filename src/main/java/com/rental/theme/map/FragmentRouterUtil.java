/*
 * Lazily builds one RouterBuilder and returns the cached instance on later calls.
 */
package com.rental.theme.map;

public class FragmentRouterUtil {

    private static RouterBuilder routerBuilder;

    public static RouterBuilder create() {
        if (routerBuilder == null) {
            routerBuilder = new RouterBuilder();
        }
        return routerBuilder;
    }

}
