package com.nornelix.daqiandy.ui.filmdetail.helper;

import com.nornelix.daqiandy.room.AppDatabase;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.s0_2;
import app.coroutine.i_2;

public final class FilmDetailCache {
    /**
     * The field is volatile, so a thread on the unlocked fast path sees a fully built cache.
     */
    public static volatile FilmDetailCache instance;

    public static final FilmDetailCacheProvider factory = new FilmDetailCacheProvider();

    public final AppDatabase database;

    public final ps.d_2 scope;

    /**
     * Shared across threads without outside locking; clear() empties it together with cancelling
     * the scope.
     */
    public final ConcurrentHashMap cache;

    public FilmDetailCache(AppDatabase appDatabase) {
        i_2 context = i0_2.d();
        rs.e_2 dispatcher = s0_2.a;
        ps.d_2 contextScope = i0_2.a(context.plus(rs.d_2.b));
        this.database = appDatabase;
        this.scope = contextScope;
        this.cache = new ConcurrentHashMap<>();
    }

    // Cancels the work running in the scope and drops every cached entry.
    public final void clear() {
        i0_2.h(scope.a);
        cache.clear();
    }
}
