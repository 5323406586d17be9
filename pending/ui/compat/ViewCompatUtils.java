/*
 * isLayoutRtl reports whether a view's layout direction is 1, the right-to-left value. The static
 * initializer looks up View's declared computeFitSystemWindows(Rect, Rect) once and makes it
 * accessible, leaving computeFitSystemWindowsMethod null when the method does not exist.
 * SUPPORTS_RTL_CHECK is true from API level 27.
 */
package ui.compat;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public abstract class ViewCompatUtils {
    public static boolean isLayoutRtl(View view) {
        WeakHashMap weakHashMap = androidx.core.view.d1_2.a;
        return view.getLayoutDirection() == 1;
    }

    public static final boolean SUPPORTS_RTL_CHECK = Build.VERSION.SDK_INT >= 27;
    public static final Method computeFitSystemWindowsMethod;

    static {
        Method method;
        try {
            Class[] parameterTypes = {Rect.class, Rect.class};
            method = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            method = null;
        }
        computeFitSystemWindowsMethod = method;
    }
}
