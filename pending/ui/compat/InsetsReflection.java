/*
 * Reads a Drawable's optical insets through reflection and returns them as a Rect. The static
 * initializer resolves Drawable.getOpticalInsets and the left, top, right and bottom fields of
 * android.graphics.Insets once. It then publishes either all five handles with insetsAvailable
 * set, or all nulls with it cleared. getOpticalInsets depends on that all-or-nothing state: it
 * touches the handles only when insetsAvailable is true, and otherwise returns
 * InsetsDefaults.NONE.
 */
package ui.compat;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InsetsReflection {
    public static Method getOpticalInsetsMethod;

    public static Field leftField;

    public static Field topField;

    public static Field rightField;

    public static Field bottomField;

    public static boolean insetsAvailable;

    public static Rect getOpticalInsets(Drawable drawable) {
        Object insets;
        // The reflective path runs only below API level 29 and only when every lookup succeeded;
        // on newer levels the method goes straight to the fallback.
        if (Build.VERSION.SDK_INT < 29 && insetsAvailable) {
            try {
                insets = getOpticalInsetsMethod.invoke(drawable);
                // A null result from the invoked method also falls through to the fallback instead
                // of building a Rect.
                if (insets != null) {
                    return new Rect(
                            leftField.getInt(insets),
                            topField.getInt(insets),
                            rightField.getInt(insets),
                            bottomField.getInt(insets));
                }
            } catch (IllegalAccessException | InvocationTargetException ignored) {
            }
        }
        return InsetsDefaults.NONE;
    }

    static {
        boolean valid = false;
        Method getOpticalInsetsMethod = null;
        Field leftField = null;
        Field topField = null;
        Field rightField = null;
        Field bottomField = null;

        // Each handle is first stored in a local, so a failure partway through (for example,
        // leftField found but topField missing) never leaves the statics partly filled.
        try {
            Class<?> insetsClass = Class.forName("android.graphics.Insets");
            getOpticalInsetsMethod = Drawable.class.getMethod("getOpticalInsets");
            leftField = insetsClass.getField("left");
            topField = insetsClass.getField("top");
            rightField = insetsClass.getField("right");
            bottomField = insetsClass.getField("bottom");
            valid = true;
        } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException ignored) {
        }
        if (valid) {
            InsetsReflection.getOpticalInsetsMethod = getOpticalInsetsMethod;
            InsetsReflection.leftField = leftField;
            InsetsReflection.topField = topField;
            InsetsReflection.rightField = rightField;
            InsetsReflection.bottomField = bottomField;
            insetsAvailable = true;
        } else {
            InsetsReflection.getOpticalInsetsMethod = null;
            InsetsReflection.leftField = null;
            InsetsReflection.topField = null;
            InsetsReflection.rightField = null;
            InsetsReflection.bottomField = null;
            insetsAvailable = false;
        }
    }
}
