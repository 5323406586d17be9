package grouping;

import java.util.ArrayList;
import solver.SolverSystem;
import widgets.LayoutWidget;

/** Widgets that depend on each other on one orientation (0 horizontal, 1 vertical, 2 both). */
public class WidgetCluster {
    public static int count;

    public ArrayList<LayoutWidget> widgets = new ArrayList<>();
    public Object results;
    public int moveToId = -1;
    public int id;
    public int orientation;

    /** False when the widget is in the cluster already. */
    public boolean add(LayoutWidget widget) {
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }

    /** Hands every widget over to the other cluster. */
    public void moveTo(int orientation, WidgetCluster other) {
        for (LayoutWidget widget : widgets) {
            other.add(widget);
            if (orientation == 0) {
                widget.horizontalGroup = other.id;
            } else {
                widget.verticalGroup = other.id;
            }
        }
        moveToId = other.id;
    }

    /** Moves into the cluster this one was merged into, if it is still in the list. */
    public void cleanup(ArrayList<WidgetCluster> list) {
        if (moveToId == -1) {
            return;
        }
        for (WidgetCluster cluster : list) {
            if (cluster != this && cluster.id == moveToId) {
                moveTo(orientation, cluster);
                return;
            }
        }
    }

    /** The size that wraps the cluster on an orientation: its largest widget. */
    public int measureWrap(SolverSystem system, int orientation) {
        int size = 0;
        for (LayoutWidget widget : widgets) {
            size = Math.max(size, orientation == 0 ? widget.width : widget.height);
        }
        return size;
    }
}
