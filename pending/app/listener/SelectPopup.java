package app.listener;

import android.content.Context;

import adapters.RecyclerAdapter;

public final class SelectPopup extends BasePopup {

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public RecyclerAdapter adapter;

    public SelectPopup(Context ctx, int layout) {
        super(ctx, layout);
    }

}
