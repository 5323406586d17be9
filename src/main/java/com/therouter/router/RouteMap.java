package com.therouter.router;

/** A generated route map: init() registers its routes. */
public interface RouteMap {
    void init();
}
