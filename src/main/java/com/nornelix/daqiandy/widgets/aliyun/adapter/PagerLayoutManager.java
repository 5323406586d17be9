/*
 * LinearLayoutManager that pairs a RecyclerView with a PagerSnapHelper so scrolling settles on
 * single items, and listens to the RecyclerView's touches to report a release on the first item.
 * Attaching to a window installs the snap helper, a child-attach listener, this class as touch
 * listener and a fresh scroll listener; detaching removes the child-attach and scroll listeners.
 * The scroll overrides record each requested distance in scrollDelta before delegating.
 */
package com.nornelix.daqiandy.widgets.aliyun.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import pager.ClickListenerAdapter;
import pager.FilmByIdContinuation;

import callbacks.ContentRowAdapter;

public class PagerLayoutManager extends LinearLayoutManager implements View.OnTouchListener {
    public int scrolledDy;
    public int scrollDelta;
    /**
     * Optional; onTouch skips the callback while this is null.
     */
    public ContentRowAdapter listener;
    public final PagerSnapHelper helper = new PagerSnapHelper();
    public final ClickListenerAdapter childAttachListener=new ClickListenerAdapter(this);
    private FilmByIdContinuation scrollListener;

    public PagerLayoutManager(Context context) {
        super(context);
    }


    @Override
    public final void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        // SnapHelper.attachToRecyclerView throws IllegalStateException when a fling listener is
        // already set, so snapping is installed only if none exists, which also skips it when this
        // helper was attached before.
        if(recyclerView.getOnFlingListener() == null){
            helper.attachToRecyclerView(recyclerView);
        }
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
        // Replaces any touch listener the RecyclerView had before.
        recyclerView.setOnTouchListener(this);
        // Each attach adds a new scroll listener; it is removed again on detach.
        scrollListener = new FilmByIdContinuation(this);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView recyclerView, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(recyclerView, recycler);
        recyclerView.removeOnChildAttachStateChangeListener(childAttachListener);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }


    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException ignored){
            // layout errors from stale adapter positions are swallowed
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            // ACTION_UP matches only when the last pointer lifts; releases of extra pointers
            // arrive as ACTION_POINTER_UP and fall through.
            case MotionEvent.ACTION_UP:
                if (helper != null) {
                    View snapView = helper.findSnapView(this);
                    if (snapView != null) {
                        int position = getPosition(snapView);
                        // Reports onPageChanged(0, false) only when the snap target is position 0,
                        // scrolledDy is negative, a listener is set and exactly one child is laid
                        // out.
                        if (position == 0){
                            if (scrolledDy < 0){
                                if(listener!=null) {
                                    int childCount = getChildCount();
                                    if(childCount==1) {
                                        listener.onPageChanged(position, false);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
        // Returning false lets the RecyclerView handle the same event, so its own scrolling and
        // flinging still work.
        return false;
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested dx, not the distance super actually consumes, which can be smaller
        // at either end of the list.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Likewise, at the end of the list a request of dy = 50 may consume 0, yet scrollDelta
        // still reads 50.
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
