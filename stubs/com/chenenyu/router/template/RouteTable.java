/* Stand-in for the chenenyu Router library (not the real library): the interface each generated
 * com.chenenyu.router.apt.*RouteTable implements to put its route keys into the shared map. */
package com.chenenyu.router.template;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> routeTable);
}
