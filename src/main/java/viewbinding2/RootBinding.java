package viewbinding2;

import h6.a_2;

/** A view binding, as h6.a_2. */
public interface RootBinding extends a_2 {
}
