package com.nornelix.daqiandy.widgets;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectableListAdapter;
import animation.AnimationStateRef;

import java.util.ArrayList;

/**
 * State for a list popup. Items start empty, outside touches are allowed and the animation state
 * starts at 0.
 */
public final class PopupHolder {
   public PopupWindow mListPopupWindow;
   public SelectableListAdapter mPopupAdapter;
   public RecyclerView mRecyclerView;
   public int mAnchorOffsetX;
   public int mAnchorOffsetY;
   public final Context context;
   public final ArrayList items;
   public int mListPopupHeight;
   public boolean mOutsideTouchable;
   public AnimationStateRef mAnimationState;

   public PopupHolder(Context context) {
      this.context = context;
      this.items = new ArrayList();
      // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT.
      this.mListPopupHeight = -2;
      this.mOutsideTouchable = true;
      this.mAnimationState = new AnimationStateRef(0);
   }
}
