package app.tasks;

/** A pending result that is completed, with a status code, under the shared {@link #lock}. */
public abstract class SyncedState {
    public static final Object lock = new Object();

    public abstract boolean isPending();

    public abstract void complete(int statusCode);
}
