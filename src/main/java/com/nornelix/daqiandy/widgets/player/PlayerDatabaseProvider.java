/*
 * Keeps one lazily created StandaloneDatabaseProvider per process and builds media3 SimpleCache
 * instances on it. createSimpleCache passes whatever the static field holds at that moment, so it
 * relies on getDatabaseProvider having run first. When building the cache fails, the cache
 * directory is deleted and recreated and the build is tried once more.
 */
package com.nornelix.daqiandy.widgets.player;

import android.content.Context;

import app.logging2.AppHelper;

import java.io.File;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import kotlin.io.FilesKt;

public final class PlayerDatabaseProvider implements PlayerMarker {

    public static final PlayerDatabaseProvider INSTANCE = new PlayerDatabaseProvider();

    /**
     * Volatile so that the double-checked locking in getDatabaseProvider shows other threads a
     * fully constructed provider.
     */
    public static volatile StandaloneDatabaseProvider instance;

    public static final SimpleCache createSimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor cacheEvictor) {
        try {
            return new SimpleCache(cacheDir, cacheEvictor, instance);
        } catch (Throwable e) {
            // 缓存目录损坏时清空后重建
            AppHelper.error("PlayerDatabaseProvider",
                    "SimpleCache init failed, cleaning up corrupt cacheDir: " + cacheDir.getAbsolutePath() + ", error: "
                    + e.getMessage());
            try {
                FilesKt.deleteRecursively(cacheDir);
                cacheDir.mkdirs();
            } catch (Throwable e1) {
                AppHelper.error("PlayerDatabaseProvider", "Failed to clean cacheDir: " + e1.getMessage());
            }
            // The retry is not wrapped, so a second failure goes to the caller.
            return new SimpleCache(cacheDir, cacheEvictor, instance);
        }
    }

    public static final DatabaseProvider getDatabaseProvider(Context context) {
        StandaloneDatabaseProvider databaseProvider = instance;
        if (databaseProvider == null) {
            // Locking on INSTANCE and checking again inside the lock means concurrent first calls
            // create only one provider.
            synchronized (INSTANCE) {
                databaseProvider = instance;
                if (databaseProvider == null) {
                    // The application context is stored so the static provider does not hold a
                    // shorter-lived context.
                    databaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
                    instance = databaseProvider;
                }
            }
        }
        return databaseProvider;
    }
}
