package layoutbinding;

import androidx.viewbinding.ViewBinding;

/** A view binding, as androidx.viewbinding.ViewBinding. */
public interface LayoutBinding extends ViewBinding {
}
