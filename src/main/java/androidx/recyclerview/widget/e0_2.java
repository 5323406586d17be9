package androidx.recyclerview.widget;

/** Reacts to a system broadcast by refreshing itself. */
public interface e0_2 {
    void j();
}
