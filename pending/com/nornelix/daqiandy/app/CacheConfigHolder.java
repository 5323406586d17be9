/*
 * Builds one shared config at class load, holding two weak-keyed maps and a
 * FragmentDurationCallbacks that points back to that same config.
 */
package com.nornelix.daqiandy.app;

import java.util.WeakHashMap;

public abstract class CacheConfigHolder {
    public static final sg.r_2 weakCacheConfig;

    static {
        sg.r_2 config = new sg.r_2(6, false);
        config.c = new WeakHashMap();
        config.b_4 = new WeakHashMap();
        config.d = new FragmentDurationCallbacks(config);
        weakCacheConfig = config;
    }
}
