package measure;

import widgets.LayoutWidget;

/** Measures a widget: sets its width and height. */
public interface MeasureCallback {
    void measure(LayoutWidget widget, int[] params);
}
