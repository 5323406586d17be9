/*
 * RecyclerView that keeps one EmptyViewObserver registered on whichever adapter is current, and
 * runs its onChanged each time the adapter is replaced, including when the new adapter is null.
 * setEmptyView only stores the view in a public field.
 */
package com.nornelix.daqiandy.widgets.aliyun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.listeners.EmptyViewObserver;

public class RecyclerViewEmptySupport extends RecyclerView {
    public View emptyView;
    public final EmptyViewObserver emptyObserver = new EmptyViewObserver(this);

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering first stops the old adapter from notifying the shared observer once it
            // has been replaced.
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        // Super runs before the emptiness check so the check sees the new adapter.
        super.setAdapter(adapter);
        EmptyViewObserver emptyViewObserver = emptyObserver;
        if(adapter!=null){
            adapter.registerAdapterDataObserver(emptyViewObserver);
        }
        // Registering alone fires nothing, so onChanged is called directly to re-evaluate at once;
        // it runs even when adapter is null.
        emptyViewObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
