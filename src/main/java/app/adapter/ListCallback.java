package app.adapter;

import java.util.List;

/**
 * Receives an index together with a list.
 */
public interface ListCallback {

    void onListChanged(int index, List list);
}
