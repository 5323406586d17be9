/*
 * Pairs the video page activity with a list for a NodeClickListener. The class only stores these
 * two values and overrides no methods.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import adapter.NodeClickListener;

import java.util.ArrayList;

public final class ListDataCallback implements NodeClickListener {

    public final VideoContentActivity activity;

    public final ArrayList list;

    public ListDataCallback(VideoContentActivity videoContentActivity, ArrayList arrayList) {
        this.activity = videoContentActivity;
        this.list = arrayList;
    }
}
