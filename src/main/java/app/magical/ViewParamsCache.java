/*
 * Keeps a shared, static list of ViewParams and returns the entry at an index, or null past the
 * end.
 */
package app.magical;

import com.luck.picture.lib.magical.ViewParams;

import java.util.ArrayList;

public abstract class ViewParamsCache {
    public static final ArrayList<ViewParams> CACHE = new ArrayList();

    public static ViewParams getViewParams(int index) {
        // A negative index passes this check and makes get throw.
        if (CACHE.size() > index) {
            return CACHE.get(index);
        }
        return null;
    }
}
