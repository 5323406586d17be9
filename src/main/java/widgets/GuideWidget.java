package widgets;

/** A guideline: a line on one orientation that widgets attach to through its anchor. */
public class GuideWidget extends LayoutWidget {
    public int orientation;
    public final WidgetAnchor anchor = new WidgetAnchor(this);
}
