// Stands in for TheRouter (cn.therouter:router), not served: one route, a path and the activity
// class that it opens.
package com.therouter.router;

public class RouteItem {
    public final String path;
    public final String className;
    public final String action;
    public final String description;

    public RouteItem(String path, String className, String action, String description) {
        this.path = path;
        this.className = className;
        this.action = action;
        this.description = description;
    }
}
