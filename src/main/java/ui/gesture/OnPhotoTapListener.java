/*
 * GestureTapListener calls onTap on each confirmed single tap, whether or not the tap lands on the
 * image.
 */
package ui.gesture;

public interface OnPhotoTapListener {
    void onTap();
}
