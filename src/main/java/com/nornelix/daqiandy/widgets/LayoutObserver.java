/*
 * Positions the up and down arrows of a popup once its layout is done. It shows the arrow that
 * points toward the anchor image and shifts both arrows horizontally to line up with that anchor.
 * The only constructor sets mode 0, so every layout pass takes the single branch, which
 * unregisters the observer at its end.
 */
package com.nornelix.daqiandy.widgets;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nornelix.daqiandy.app.DqApplication;
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks;

import app.util3.RecyclerUtils;


public final class LayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {

   public final int mode;
   public final Object first;
   public final Object second;
   public final KeyEvent.Callback owner;


   public LayoutObserver(VipPageCallbacks vipNavigator, PopupWindow window, View view, ImageView image) {
      this.mode = 0;
      this.first = window;
      this.second = view;
      this.owner = image;
   }

	@Override
	public final void onGlobalLayout() {
		switch (this.mode) {
		case 0: {
            android.widget.PopupWindow window = (android.widget.PopupWindow)first;
            android.view.View view1 = (android.view.View)second;
            android.widget.ImageView imageView1 = (android.widget.ImageView)owner;
            android.view.View view2 = view1.findViewById(com.hugewaves.vidiwave.R.id.up_arrow);
            android.view.View view3 = view1.findViewById(com.hugewaves.vidiwave.R.id.down_arrow);
            int location[] = new int[2];
            // One array is reused for both screen positions; each x is copied out before the next
            // call overwrites it.
            view1.getLocationOnScreen(location);
            int popupX = location[0];
            imageView1.getLocationOnScreen(location);
            int anchorX = location[0];
    
            byte visible = 0;
            int visibility;
            // When the popup is above the anchor, the up arrow is hidden with INVISIBLE (4) and
            // the down arrow is shown; when it is below, the reverse.
            if (window.isAboveAnchor())
                visibility = 4;
            else
                visibility = 0;
            view2.setVisibility(visibility);
            if (window.isAboveAnchor())
                visibility = visible;
            else
                visibility = 4;
            view3.setVisibility(visibility);
            // Horizontally centre the arrows under the anchor image
            int arrowMargin = (anchorX - popupX) + (imageView1.getWidth() / 2) - (view2.getWidth() / 2) - RecyclerUtils.dp2px(DqApplication.instance, 13F);
            // The arrows' parent must be a RelativeLayout, or these casts throw.
            android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)view2.getLayoutParams();
            layoutparams.leftMargin = arrowMargin;
            view2.setLayoutParams(layoutparams);
            layoutparams = (android.widget.RelativeLayout.LayoutParams)view3.getLayoutParams();
            layoutparams.leftMargin = arrowMargin;
            view3.setLayoutParams(layoutparams);
            // Removing the listener makes this run once; otherwise each setLayoutParams would
            // request another layout and bring another call.
            view1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		return;
		}
		}
	}
}
