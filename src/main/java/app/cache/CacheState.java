package app.cache;

import java.util.ArrayList;
import java.util.List;

/** The entries of a cache by stage, with their count; all of it is guarded by lock. */
public class CacheState {
    public final Object lock = new Object();
    public final List<Object> entries = new ArrayList<>();
    public final List<Object> pending = new ArrayList<>();
    public final List<Object> released = new ArrayList<>();
    public final List<Object> active = new ArrayList<>();
    public int count;
}
