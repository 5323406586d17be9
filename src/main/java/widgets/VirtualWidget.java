package widgets;

/** A helper that lays out its widgets itself, such as a flow. */
public class VirtualWidget extends HelperBase {
}
