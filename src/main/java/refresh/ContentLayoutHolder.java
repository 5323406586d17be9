/*
 * Gives refresh components access to the ViewGroup that hosts the layout's content.
 */
package refresh;

import android.view.ViewGroup;

public interface ContentLayoutHolder {

    ViewGroup getLayout();

}
