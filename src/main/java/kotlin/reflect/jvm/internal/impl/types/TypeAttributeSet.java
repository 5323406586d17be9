package kotlin.reflect.jvm.internal.impl.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The attributes of a type, each in the slot its key's index gives ({@link #REGISTRY}). */
public final class TypeAttributeSet implements Iterable<Object> {
    public static final kotlin.reflect.jvm.internal.impl.util.AttributeKeyRegistry REGISTRY = new kotlin.reflect.jvm.internal.impl.util.AttributeKeyRegistry();
    public static final TypeAttributeSet EMPTY = new TypeAttributeSet(Collections.emptyList());

    public final Slots slots = new Slots();

    public TypeAttributeSet(List<?> attributes) {
        for (Object attribute : attributes) {
            slots.set(REGISTRY.idOf(attribute.getClass().getName()), attribute);
        }
    }

    public boolean isEmpty() {
        return slots.count() == 0;
    }

    @Override
    public Iterator<Object> iterator() {
        return slots.iterator();
    }

    /** Attribute slots; empty slots hold null and are skipped when iterating. */
    public static final class Slots implements Iterable<Object> {
        private final ArrayList<Object> slots = new ArrayList<>();

        public Object get(int index) {
            return index < slots.size() ? slots.get(index) : null;
        }

        void set(int index, Object value) {
            while (slots.size() <= index) {
                slots.add(null);
            }
            slots.set(index, value);
        }

        /** The number of attributes held. */
        public int count() {
            int count = 0;
            for (Object slot : slots) {
                if (slot != null) {
                    count++;
                }
            }
            return count;
        }

        @Override
        public Iterator<Object> iterator() {
            ArrayList<Object> held = new ArrayList<>();
            for (Object slot : slots) {
                if (slot != null) {
                    held.add(slot);
                }
            }
            return held.iterator();
        }
    }
}
