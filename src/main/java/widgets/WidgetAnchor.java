package widgets;

import grouping.WidgetCluster;
import java.util.ArrayList;
import java.util.HashSet;

/** One side of a widget: the anchor it is connected to, and the anchors connected to it. */
public class WidgetAnchor {
    public final LayoutWidget owner;
    public WidgetAnchor target;
    public HashSet<WidgetAnchor> dependents;

    public WidgetAnchor(LayoutWidget owner) {
        this.owner = owner;
    }

    /** Puts the owners of the anchors connected to this one into the cluster, on orientation. */
    public void findDependents(int orientation, WidgetCluster cluster, ArrayList<WidgetCluster> list) {
        if (dependents != null) {
            for (WidgetAnchor anchor : dependents) {
                kotlin.jvm.internal.SharedHelpers.addToCluster(anchor.owner, orientation, list, cluster);
            }
        }
    }
}
