package h6;

import androidx.viewbinding.ViewBinding;

/** A view binding: the views of one layout, reached from its root. */
public interface a_2 extends ViewBinding {
}
