package ui;

import androidx.viewbinding.ViewBinding;

/** A view binding, as androidx.viewbinding.ViewBinding. */
public interface RootBinding extends ViewBinding {
}
