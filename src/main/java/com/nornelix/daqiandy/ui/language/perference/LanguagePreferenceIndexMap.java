/*
 * Fills, once at class load, a table indexed by LanguagePreference ordinal with case numbers 1 to
 * 4, e.g. TAMIL's slot holds 3.
 */
package com.nornelix.daqiandy.ui.language.perference;

import com.nornelix.daqiandy.bean.LanguagePreference;

// Maps LanguagePreference ordinals to the case numbers used by switches over that enum.
public abstract class LanguagePreferenceIndexMap {
    public static final int[] $SwitchMap$com$gxgx$daqiandy$bean$LanguagePreference;

    static {
        int[] map = new int[LanguagePreference.values().length];
        // Each store has its own try, so a constant missing from the loaded enum is skipped, its
        // slot stays 0, and the other entries still fill.
        try {
            map[LanguagePreference.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LanguagePreference.TELUGU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LanguagePreference.TAMIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LanguagePreference.MALAYALAM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gxgx$daqiandy$bean$LanguagePreference = map;
    }
}
