/*
 * Receives Glide load results and routes them by mode to one of several holders. In mode 0 the
 * holder is a ScaledImageSpan whose drawable is swapped in and whose text view is asked to redraw;
 * in the other modes the holder is a layout listener whose view gets the drawable as its
 * background. In both paths a view tag is first compared with the holder's key, so a result that
 * arrives after the view was given another position or URL is not applied. The mode must match the
 * holder's type, since each branch casts it.
 */
package com.nornelix.daqiandy.widgets;

import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nornelix.daqiandy.ui.filmdetail.fragment.UiTaskRunnable;
import com.hugewaves.vidiwave.R;

import imageloading.LayoutLoadListener;
import imageloading.RadiusLayoutListener;
import imageloading.TransformLayoutListener;

import java.util.Objects;

public final class ImageLoadTarget extends com.bumptech.glide.request.target.CustomTarget {
    /**
     * Picks both the holder's type and the branch: 0 is ScaledImageSpan, 1 and 3 are
     * LayoutLoadListener, 2 is RadiusLayoutListener, and any other value is
     * TransformLayoutListener.
     */
    public final int mode;
    public final Object holder;

    public ImageLoadTarget(Object holder, int mode) {
        // The no-argument CustomTarget constructor asks Glide for the image at its original size.
        super();
        this.mode = mode;
        this.holder = holder;
    }

    private final void setPlaceholder(Drawable placeholder) {}

    private final void setErrorPlaceholder(Drawable error) {}

    private final void setLoadingPlaceholder(Drawable placeholder) {}

    private final void setFallback(Drawable fallback) {}

    /**
     * Mode 0 marks the span unloaded. The other modes replace the background with the
     * placeholder, under the same tag check as onResourceReady.
     */
    public final void onLoadCleared(Drawable placeholder) {
        switch(this.mode) {
            case 0:
                ScaledImageSpan holder = (ScaledImageSpan) this.holder;
                holder.loaded = false;
                break;
            default:
                onResourceReady(placeholder, null);
        }
    }

    /**
     * Only mode 0 reacts to a failure; the other modes leave the view's current background as it
     * is.
     */
    public void onLoadFailed(Drawable error) {
        switch(this.mode) {
            case 0:
                ScaledImageSpan holder = (ScaledImageSpan) this.holder;
                View textView = holder.textView;
                holder.loaded = false;
                // With no error drawable, the span keeps its previous drawable and only its loaded
                // flag is cleared.
                if (error != null) {
                    holder.drawable = error;
                    // Error and loaded images get the same square bounds, iconSize on each side,
                    // so the line layout does not change between them.
                    error.setBounds(0, 0, ScaledImageSpan.iconSize, ScaledImageSpan.iconSize);
                    if (textView != null) {
                        Object tag = textView.getTag(R.id.item_position);
                        if (tag != null) {
                            // The tag must be an object equal to the boxed position, for example
                            // an Integer 3 for position 3; an unequal or missing tag skips the
                            // redraw.
                            if (tag.equals(holder.position)) {
                                Objects.requireNonNull(textView);
                                Runnable task = new UiTaskRunnable(textView, 20);
                                textView.post(task);
                            }
                        }
                    }
                }

            default:
        }
    }

    public final void onResourceReady(Object resource, Transition transition) {
        switch(this.mode) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                ScaledImageSpan holder = (ScaledImageSpan) this.holder;
                View textView = holder.textView;
                holder.loaded = true;
                holder.drawable = drawable;
                drawable.setBounds(0, 0, ScaledImageSpan.iconSize, ScaledImageSpan.iconSize);
                if (textView != null) {
                    Object tag = textView.getTag(R.id.item_position);
                    // This is the same position check as in onLoadFailed: a text view that now
                    // shows another item does not get the redraw.
                    if (tag != null && tag.equals(holder.position)) {
                        Runnable task = new UiTaskRunnable(textView, 20);
                        textView.post(task);
                    }
                }
                break;
            }
            case 1: {
                Drawable drawable = (Drawable) resource;
                LayoutLoadListener listener = (LayoutLoadListener) this.holder;
                View view = listener.$view;
                // The action_container tag must be a String holding the URL the view now wants;
                // the background is set only when it equals this load's URL.
                if (((String) view.getTag(R.id.action_container)).equals(listener.$url)) {
                    view.setBackground(drawable);
                }
                break;
            }
            case 2: {
                Drawable drawable = (Drawable) resource;
                RadiusLayoutListener listener = (RadiusLayoutListener) this.holder;
                View view = listener.$view;
                if (((String) view.getTag(R.id.action_container)).equals(listener.$url)) {
                    view.setBackground(drawable);
                }
                break;
            }
            case 3: {
                Drawable drawable = (Drawable) resource;
                LayoutLoadListener listener = (LayoutLoadListener) this.holder;
                View view = listener.$view;
                if (((String) view.getTag(R.id.action_container)).equals(listener.$url)) {
                    view.setBackground(drawable);
                }
                break;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                TransformLayoutListener listener = (TransformLayoutListener) this.holder;
                View view = listener.$view;
                if (((String) view.getTag(R.id.action_container)).equals(listener.$url)) {
                    view.setBackground(drawable);
                }
            }
        }
    }
}
