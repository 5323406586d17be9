package androidx.recyclerview.widget;

/** Reacts to a system broadcast by refreshing itself. */
public interface BroadcastRefreshable {
    void refresh();
}
