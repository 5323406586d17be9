/*
 * Thin list adapter that hands its raw ArrayList straight to BaseListAdapter.
 */
package app.adapter;

import java.util.ArrayList;

import recycler.BaseListAdapter;

public final class ItemList extends BaseListAdapter {

    public ItemList(ArrayList list) {
        super(list);
    }
}
