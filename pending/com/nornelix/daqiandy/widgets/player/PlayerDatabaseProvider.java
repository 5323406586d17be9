package com.nornelix.daqiandy.widgets.player;

import android.content.Context;

import app.logging2.AppHelper;

import java.io.File;

public final class PlayerDatabaseProvider implements PlayerMarker {

    public static final PlayerDatabaseProvider INSTANCE = new PlayerDatabaseProvider();

    /**
     * Volatile so the unlocked first read in getDatabaseProvider sees a fully built instance.
     */
    public static volatile e3.b_2 instance;

    /**
     * If construction throws, cacheDir goes to rq.k.t and is recreated, then construction is tried
     * once more. Cleanup errors are only logged, and a second failure reaches the caller.
     */
    public static final g3.v_2 createSimpleCache(File cacheDir, g3.s_2 cacheEvictor) {
        try {
            return new g3.v_2(cacheDir, cacheEvictor, null, true);
        } catch (Throwable e) {
            // 缓存目录损坏时清空后重建
            AppHelper.error("PlayerDatabaseProvider",
                    "SimpleCache init failed, cleaning up corrupt cacheDir: " + cacheDir.getAbsolutePath() + ", error: "
                    + e.getMessage());
            try {
                rq.k.t(cacheDir);
                cacheDir.mkdirs();
            } catch (Throwable e1) {
                AppHelper.error("PlayerDatabaseProvider", "Failed to clean cacheDir: " + e1.getMessage());
            }
            return new g3.v_2(cacheDir, cacheEvictor, null, true);
        }
    }

    /**
     * Created at most once, under the INSTANCE lock. It keeps the application context, so no
     * Activity is held by the singleton.
     */
    public static final e3.a_2 getDatabaseProvider(Context context) {
        e3.b_2 databaseProvider = instance;
        if (databaseProvider == null) {
            synchronized (INSTANCE) {
                databaseProvider = instance;
                if (databaseProvider == null) {
                    databaseProvider = new e3.b_2(context.getApplicationContext());
                    instance = databaseProvider;
                }
            }
        }
        return databaseProvider;
    }
}
