package com.therouter.router;

/** A generated route map: init() registers its routes. */
public interface b_2 {
    void init();
}
