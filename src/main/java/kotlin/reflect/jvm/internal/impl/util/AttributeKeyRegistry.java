package kotlin.reflect.jvm.internal.impl.util;

import java.util.HashMap;

/** Gives each attribute key, by its qualified name, a slot index of its own, in the order first asked. */
public final class AttributeKeyRegistry {
    private final HashMap<String, Integer> ids = new HashMap<>();

    public synchronized int idOf(String keyName) {
        Integer id = ids.get(keyName);
        if (id == null) {
            id = ids.size();
            ids.put(keyName, id);
        }
        return id;
    }
}
