package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** A group of fragment operations that end together. */
public class o_2 {
    public final List<p_2> c = new ArrayList<>();
}
