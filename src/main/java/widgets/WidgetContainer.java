package widgets;

import java.util.ArrayList;
import measure.MeasureCallback;
import solver.SolverSystem;

/** A constraint layout's root widget: its children, its solver, and the measure of a child in progress. */
public class WidgetContainer extends LayoutWidget {
    public final ArrayList<LayoutWidget> children = new ArrayList<>();
    public final SolverSystem system = new SolverSystem();
    public final int[] measureParams = new int[2];

    /** Has the measurer size the child. */
    public static void measure(LayoutWidget child, MeasureCallback measurer, int[] params) {
        measurer.measure(child, params);
    }
}
