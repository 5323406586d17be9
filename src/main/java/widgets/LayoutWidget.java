package widgets;

/**
 * A widget of a constraint layout: its size and size behaviour on each axis (1 fixed, 2 wrap
 * content, 3 match constraint, 4 match parent), its anchors, and the cluster it joined on each
 * axis (-1 for none).
 */
public class LayoutWidget {
    public final int[] dimensionBehaviour = {1, 1};
    public final WidgetAnchor left = new WidgetAnchor(this);
    public final WidgetAnchor top = new WidgetAnchor(this);
    public final WidgetAnchor right = new WidgetAnchor(this);
    public final WidgetAnchor bottom = new WidgetAnchor(this);
    public final WidgetAnchor baseline = new WidgetAnchor(this);
    public final WidgetAnchor center = new WidgetAnchor(this);
    public int horizontalGroup = -1;
    public int verticalGroup = -1;
    public int width;
    public int height;

    /** The anchor of a type: 2 left, 3 top, 4 right, 5 bottom, 6 baseline, 7 center. */
    public WidgetAnchor getAnchor(int type) {
        switch (type) {
            case 2: return left;
            case 3: return top;
            case 4: return right;
            case 5: return bottom;
            case 6: return baseline;
            case 7: return center;
            default: return null;
        }
    }

    public void setHorizontalBehaviour(int behaviour) {
        dimensionBehaviour[0] = behaviour;
    }

    public void setVerticalBehaviour(int behaviour) {
        dimensionBehaviour[1] = behaviour;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
