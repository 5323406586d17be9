/*
 * JzvdStd video view meant for list items: once it is marked as in a list, the bottom control
 * container is hidden at once and again on every click before the base click handling runs.
 */
package com.nornelix.daqiandy.widgets.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * 说明 ：加载于recyclerView的JzvdStdRv
 */
public class JzvdStdRv extends JzvdStd {
    /**
     * True when the view sits in a list; it is set through setAtList and read on each click.
     */
    public boolean atList;

    protected JzvdStdRv() {
        super(null);
    }

    public JzvdStdRv(Context context) {
        super(context);
    }

    public JzvdStdRv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAtList(boolean atList) {
        this.atList = atList;
        if (atList) {
            bottomContainer.setVisibility(GONE);
        }
    }

    public void setClickUi(PlayerHost playerHost) {
    }

    @Override
    public final void onClick(View v) {
        // In list mode the bottom bar is hidden again on each click, before the base class handles
        // the click.
        if (atList) {
            bottomContainer.setVisibility(GONE);
        }
        v.getId();
        super.onClick(v);
    }
}
