package androidx.datastore.preferences.core;

/** A typed key of a preferences store. */
public final class f_2<T> {
    public final String name;

    public f_2(String name) {
        this.name = name;
    }
}
