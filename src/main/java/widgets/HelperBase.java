package widgets;

import grouping.WidgetCluster;
import java.util.ArrayList;

/** A widget that places other widgets, listed in {@link #widgets}. */
public class HelperBase extends LayoutWidget {
    public LayoutWidget[] widgets = new LayoutWidget[4];
    public int widgetCount;

    /** Puts the widgets this helper refers to into the cluster, on orientation. */
    public void addDependents(int orientation, WidgetCluster cluster, ArrayList<WidgetCluster> list) {
        for (int i = 0; i < widgetCount; i++) {
            kotlin.jvm.internal.SharedHelpers.addToCluster(widgets[i], orientation, list, cluster);
        }
    }
}
