package app.ui.dialog;

import java.util.Arrays;
import java.util.Map;

/** Writes a log argument into a message: arrays element by element, a cycle as "[...]". */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void appendValue(StringBuilder sb, Object value, Map<Object[], Object> seen) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            if (seen.containsKey(array)) {
                sb.append("[...]");
                return;
            }
            seen.put(array, null);
            sb.append('[');
            for (int i = 0; i < array.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                appendValue(sb, array[i], seen);
            }
            sb.append(']');
            seen.remove(array);
        } else if (value.getClass().isArray()) {
            sb.append(primitiveArray(value));
        } else {
            try {
                sb.append(value);
            } catch (Throwable t) {
                sb.append("[FAILED toString()]");
            }
        }
    }

    private static String primitiveArray(Object value) {
        if (value instanceof int[]) return Arrays.toString((int[]) value);
        if (value instanceof long[]) return Arrays.toString((long[]) value);
        if (value instanceof byte[]) return Arrays.toString((byte[]) value);
        if (value instanceof short[]) return Arrays.toString((short[]) value);
        if (value instanceof char[]) return Arrays.toString((char[]) value);
        if (value instanceof boolean[]) return Arrays.toString((boolean[]) value);
        if (value instanceof float[]) return Arrays.toString((float[]) value);
        return Arrays.toString((double[]) value);
    }
}
