package kotlin.reflect.jvm.internal.impl.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The attributes of a type, each in the slot its key's index gives ({@link #b}). */
public final class s0_2 implements Iterable<Object> {
    public static final kotlin.reflect.jvm.internal.impl.util.x_2 b = new kotlin.reflect.jvm.internal.impl.util.x_2();
    public static final s0_2 c = new s0_2(Collections.emptyList());

    public final Slots a = new Slots();

    public s0_2(List<?> attributes) {
        for (Object attribute : attributes) {
            a.set(b.a(attribute.getClass().getName()), attribute);
        }
    }

    public boolean isEmpty() {
        return a.d() == 0;
    }

    @Override
    public Iterator<Object> iterator() {
        return a.iterator();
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
        public int d() {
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
