/*
 * Returns the one shared FilmDetailCache, creating it on the first request from the AppDatabase
 * for the application context.
 */
package com.nornelix.daqiandy.ui.filmdetail.helper;

import com.nornelix.daqiandy.app.AppContextHelper;
import com.nornelix.daqiandy.room.AppDatabase;

// Lazily creates the single FilmDetailCache with double-checked locking.
public final class FilmDetailCacheProvider {
    public final FilmDetailCache getInstance() {
        // Reading the volatile field once into a local gives a fast path with no lock after
        // creation.
        FilmDetailCache filmDetailCache = FilmDetailCache.instance;
        if (filmDetailCache == null) {
            FilmDetailCache filmDetailCache2;
            synchronized (this) {
                // Checks again inside the lock, because another thread may have created the
                // instance between the first read and taking the lock, and building a second one
                // would replace the first.
                filmDetailCache2 = FilmDetailCache.instance;
                if (filmDetailCache2 == null) {
                    AppDatabase.Companion companion = AppDatabase.Companion;
                    AppDatabase appDatabase = companion.getInstance(AppContextHelper.getApp());
                    filmDetailCache2 = new FilmDetailCache(appDatabase);
                    FilmDetailCache.instance = filmDetailCache2;
                }
            }
            // The lock is this provider object, so creation is serialised only among callers that
            // go through the same provider, such as FilmDetailCache.factory.
            return filmDetailCache2;
        }
        return filmDetailCache;
    }
}
