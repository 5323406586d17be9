package com.nornelix.daqiandy.widgets;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The library mode's code moved out of LayoutObserver: mode 1, the row animation of a media-route
 * controller dialog (n5.o_2, with its o5 items), and its constructor. The app constructs only mode 0
 * (the VIP page's popup arrows), so this code never runs in it; the file stays out of the build.
 */
final class LayoutObserverLibraryInternals implements ViewTreeObserver.OnGlobalLayoutListener {
   private final int mode;
   private final Object owner;
   private final Object first;
   private final Object second;

   public LayoutObserverLibraryInternals(n5.o_2 dialog, HashMap previousBounds, HashMap previousBitmaps) {
      this.mode = 1;
      this.owner = dialog;
      this.first = previousBounds;
      this.second = previousBitmaps;
   }

	public final void onGlobalLayout() {
		switch (this.mode) {
		default: {
		n5.o_2 host = (n5.o_2)this.owner;
         // Removed first, so later layouts do not restart the animations.
         host.E.getViewTreeObserver().removeGlobalOnLayoutListener(this);
         Map previousBounds = (Map)this.first;
         Map previousBitmaps = (Map)this.second;
         if (host.H != null && host.I != null) {
            int countDiff = host.H.size() - host.I.size();
            n5.g_2 endListener = new n5.g_2(host, 1);
            boolean listenerSet = false;
            int firstVisible = host.E.getFirstVisiblePosition();

            int index;
            for(index = 0; index < host.E.getChildCount(); ++index) {
               View child = host.E.getChildAt(index);
               o5.n0_2 item = (o5.n0_2)host.F.getItem(firstVisible + index);
               Rect bounds = (Rect)previousBounds.get(item);
               int top = child.getTop();
               int startTop;
               if (bounds != null) {
                  startTop = bounds.top;
               } else {
                  // A row with no previous bounds starts countDiff * O below its top. For example,
                  // countDiff 2, O 100 and top 300 give 500, sliding to 300.
                  startTop = countDiff * host.O + top;
               }

               AnimationSet animationSet = new AnimationSet(true);
               // Items in H get a 0-to-0 alpha for i0 ms, so they stay invisible and do not slide.
               if (host.H != null && host.H.contains(item)) {
                  AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 0.0F);
                  alphaAnimation.setDuration((long)host.i0);
                  animationSet.addAnimation(alphaAnimation);
                  startTop = top;
               }

               Animation translateAnimation = new TranslateAnimation(0.0F, 0.0F, (float)(startTop - top), 0.0F);
               translateAnimation.setDuration((long)host.h0);
               animationSet.addAnimation(translateAnimation);
               animationSet.setFillAfter(true);
               animationSet.setFillEnabled(true);
               animationSet.setInterpolator(host.k0);
               // Only the first set gets endListener, so it fires once per pass.
               if (!listenerSet) {
                  animationSet.setAnimationListener(endListener);
                  listenerSet = true;
               }

               // clearAnimation stops any running animation before the new one starts.
               child.clearAnimation();
               child.startAnimation(animationSet);
               // Removing seen items leaves the maps holding only rows no longer on screen. The
               // loop below draws those rows from saved bitmaps.
               previousBounds.remove(item);
               previousBitmaps.remove(item);
            }

            Iterator iterator = previousBitmaps.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               o5.n0_2 key = (o5.n0_2)entry.getKey();
               BitmapDrawable bitmap = (BitmapDrawable)entry.getValue();
               Rect bounds = (Rect)previousBounds.get(key);
               n5.g0_2 overlay;
               if (host.I.contains(key)) {
                  overlay = new n5.g0_2(bitmap, bounds);
                  overlay.h = 0.0F;
                  overlay.e = host.j0;
                  overlay.d = host.k0;
               } else {
                  int offset = host.O * countDiff;
                  overlay = new n5.g0_2(bitmap, bounds);
                  overlay.g = offset;
                  overlay.e = host.h0;
                  overlay.d = host.k0;
                  overlay.l = new m6.d_2(host, key, 4);
                  host.J.add(key);
               }

               host.E.a.add(overlay);
            }
         }
		return;
		}
		}
	}
}
