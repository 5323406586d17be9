package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** A group of fragment operations that end together. */
public class OperationGroup {
    public final List<OperationInfo> operations = new ArrayList<>();
}
