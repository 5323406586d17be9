/*
 * Holds the parts and settings of a list popup for the code that builds and shows it: its window,
 * adapter and list view, anchor offsets, height, outside-touch flag and animation state. Most
 * accessors just read or write one field; setFocusable also pushes the flag to a window that
 * already exists.
 */
package com.nornelix.daqiandy.widgets;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectableListAdapter;
import animation.AnimationStateRef;

import java.util.ArrayList;

public final class PopupHolder {
   public PopupWindow mListPopupWindow;
   public SelectableListAdapter mPopupAdapter;
   public RecyclerView mRecyclerView;
   public int mAnchorOffsetX;
   public int mAnchorOffsetY;
   public final Context context;
   /**
    * The list reference never changes, and the list starts empty.
    */
   public final ArrayList items;
   public int mListPopupHeight;
   public boolean mOutsideTouchable;
   public AnimationStateRef mAnimationState;

   public PopupHolder(Context context) {
      this.context = context;
      this.items = new ArrayList();
      // The height starts at -2 until setHeight changes it.
      this.mListPopupHeight = -2;
      this.mOutsideTouchable = true;
      // Each holder starts with its own AnimationStateRef, created with 0.
      this.mAnimationState = new AnimationStateRef(0);
   }

   // The names the filter screens use for the fields above.
   public PopupWindow getPopupWindow() {
      return mListPopupWindow;
   }

   public void setPopupWindow(PopupWindow popupWindow) {
      mListPopupWindow = popupWindow;
   }

   public SelectableListAdapter getPopupAdapter() {
      return mPopupAdapter;
   }

   public void setPopupAdapter(SelectableListAdapter popupAdapter) {
      mPopupAdapter = popupAdapter;
   }

   /**
    * Returns the same adapter as getPopupAdapter.
    */
   public SelectableListAdapter getAdapter() {
      return mPopupAdapter;
   }

   public RecyclerView getRecyclerView() {
      return mRecyclerView;
   }

   public void setRecyclerView(RecyclerView recyclerView) {
      mRecyclerView = recyclerView;
   }

   public int getAnchorOffsetX() {
      return mAnchorOffsetX;
   }

   public void setAnchorOffsetX(int offset) {
      mAnchorOffsetX = offset;
   }

   public int getAnchorOffsetY() {
      return mAnchorOffsetY;
   }

   public void setAnchorOffsetY(int offset) {
      mAnchorOffsetY = offset;
   }

   /** The list popup's size, which the sort popup uses as its width. */
   public int getHeight() {
      return mListPopupHeight;
   }

   public void setHeight(int height) {
      mListPopupHeight = height;
   }

   public AnimationStateRef getAnimationState() {
      return mAnimationState;
   }

   public void setAnimationState(AnimationStateRef state) {
      mAnimationState = state;
   }

   /** Whether touches outside close the popup; the filter header turns it off while folded. */
   public boolean isFocusable() {
      return mOutsideTouchable;
   }

   public boolean getFocusable() {
      return mOutsideTouchable;
   }

   public void setFocusable(boolean focusable) {
      mOutsideTouchable = focusable;
      // Before a window is set, only the field changes, and setPopupWindow does not apply it
      // later. A window attached afterwards keeps its own setting until setFocusable is called
      // again.
      if (mListPopupWindow != null) {
         mListPopupWindow.setFocusable(focusable);
      }
   }
}
