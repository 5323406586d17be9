package androidx.datastore.preferences.core;

/** A typed key of a preferences store. */
public final class TypedPreferencesKey<T> {
    public final String name;

    public TypedPreferencesKey(String name) {
        this.name = name;
    }
}
