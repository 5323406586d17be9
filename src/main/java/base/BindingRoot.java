package base;

import androidx.viewbinding.ViewBinding;

/** A view binding, as androidx.viewbinding.ViewBinding. */
public interface BindingRoot extends ViewBinding {
}
