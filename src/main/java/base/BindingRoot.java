package base;

import h6.a_2;

/** A view binding, as h6.a_2. */
public interface BindingRoot extends a_2 {
}
