package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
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
 * missing from the layout or has another class.
 */
@RunWith(DeviceRunner.class)
public class BindingInflateTest {
    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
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
                assertTrue(((ViewBinding) binding).getRoot() != null);
                bound++;
            } catch (NoSuchMethodException onlyBind) {
                // bound from a view of another binding's layout
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(type.getSimpleName() + ": " + cause + " at " + cause.getStackTrace()[0]);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(bound > 0);
    }
}
