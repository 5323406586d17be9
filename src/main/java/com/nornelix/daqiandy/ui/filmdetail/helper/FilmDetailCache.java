/*
 * Holds the state shared by the film detail screens: the app database, a coroutine scope on the IO
 * dispatcher and a concurrent map used as a cache. FilmDetailCacheProvider creates the one shared
 * instance, and clear stops the scope's work and empties the map.
 */
package com.nornelix.daqiandy.ui.filmdetail.helper;

import com.nornelix.daqiandy.room.AppDatabase;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.CoroutineCalls;
import kotlin.coroutines.CoroutineContext;

public final class FilmDetailCache {
    /**
     * Volatile, so an instance published by the provider inside its lock is seen fully built by
     * threads that read it without taking the lock.
     */
    public static volatile FilmDetailCache instance;

    public static final FilmDetailCacheProvider factory = new FilmDetailCacheProvider();

    public final AppDatabase database;

    public final kotlinx.coroutines.CoroutineScope scope;

    /**
     * ConcurrentHashMap lets work running in the scope on IO threads and outside callers read and
     * write it without extra locking.
     */
    public final ConcurrentHashMap cache;

    public FilmDetailCache(AppDatabase appDatabase) {
        CoroutineContext context = CoroutineCalls.supervisorJob();
        kotlinx.coroutines.Dispatchers dispatcher = kotlinx.coroutines.Dispatchers.INSTANCE;
        // Adding Dispatchers.getIO() to the context from CoroutineCalls.supervisorJob makes
        // coroutines started in this scope run on the IO pool.
        kotlinx.coroutines.CoroutineScope contextScope = CoroutineCalls.scopeOf(context.plus(kotlinx.coroutines.Dispatchers.getIO()));
        this.database = appDatabase;
        this.scope = contextScope;
        this.cache = new ConcurrentHashMap<>();
    }

    // Cancels the work running in the scope and drops every cached entry.
    public final void clear() {
        CoroutineCalls.cancelScope(scope);
        cache.clear();
    }
}
