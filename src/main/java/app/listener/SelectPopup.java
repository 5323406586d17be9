package app.listener;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Generic popup over a layout the caller chooses, with a public adapter field the constructor
 * leaves unset.
 */
public final class SelectPopup extends BasePopup {

    public BaseQuickAdapter adapter;

    public SelectPopup(Context ctx, int layout) {
        super(ctx, layout);
    }

}
