package com.therouter.router;

import java.util.HashMap;
import java.util.Map;

/** The route table that the generated route maps fill: path to route. */
public final class RouteTable {
    private static final Map<String, RouteItem> routes = new HashMap<>();

    private RouteTable() {
    }

    public static synchronized void add(RouteItem item) {
        routes.put(item.path, item);
    }

    public static synchronized RouteItem get(String path) {
        return routes.get(path);
    }
}
