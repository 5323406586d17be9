package viewbinding2;

import androidx.viewbinding.ViewBinding;

/** A view binding, as androidx.viewbinding.ViewBinding. */
public interface RootViewBinding extends ViewBinding {
}
