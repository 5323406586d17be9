package widgets;

/** A helper at the far side of its widgets: 0 for a left or right barrier, 1 for a top or bottom one. */
public class BarrierWidget extends HelperBase {
    public int orientation;

    public int getOrientation() {
        return orientation;
    }
}
