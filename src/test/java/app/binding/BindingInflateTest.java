package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.hugewaves.vidiwave.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.nornelix.daqiandy.DeviceRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each view binding inflates its layout and binds it: bind() throws when a view that it binds is
 * missing from the layout or has another class. Each layout is then measured, laid out and drawn
 * as a screen draws it, so the custom views in it (players, fonts, round images, progress bars,
 * tab and index bars...) run their own measuring and drawing.
 */
@RunWith(DeviceRunner.class)
public class BindingInflateTest {
    private static void draw(View view, int width, int heightSpec) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new Canvas(Bitmap.createBitmap(width, 1280, Bitmap.Config.ARGB_8888)));
    }

    /** The app's own views that show but take no room while empty are drawn at a fixed size. */
    private static void drawOwnViews(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getClass().getName().startsWith("com.nornelix.")
                && (view.getWidth() == 0 || view.getHeight() == 0)) {
            draw(view, 300, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) drawOwnViews(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void everyBindingFindsItsViewsInItsLayoutAndDrawsThem() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File folder = new File(BindingInflateTest.class.getClassLoader()
                .getResource("app/binding/TitleBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : folder.list()) {
            if (!file.endsWith(".class") || file.contains("$")) continue;
            Class<?> type = Class.forName("app.binding." + file.substring(0, file.length() - 6));
            if (!ViewBinding.class.isAssignableFrom(type)) continue;
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                Object binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException mergeLayout) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = inflate.invoke(null, inflater, parent);
                }
                View root = ((ViewBinding) binding).getRoot();
                draw(root, 720, MeasureSpec.makeMeasureSpec(1280, MeasureSpec.AT_MOST));
                drawOwnViews(root);
                bound++;
            } catch (NoSuchMethodException onlyBind) {
                // bound from a view of another binding's layout
            } catch (java.lang.reflect.InvocationTargetException | RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(type.getSimpleName() + ": " + cause + " at " + cause.getStackTrace()[0]);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(bound > 0);
    }
}
