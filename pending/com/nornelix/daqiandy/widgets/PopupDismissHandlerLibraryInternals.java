package com.nornelix.daqiandy.widgets;

import android.widget.ImageView;
import android.widget.LinearLayout;
import app.camera3.SessionBundle;

/**
 * The library kind's code moved out of PopupDismissHandler: mode 0, which deselects a camera
 * session bundle's three views (app.camera3.SessionBundle, CameraX's internals, which stay out of the
 * build). The app constructs only mode 1 (the cast screen popup), so this branch never runs in it;
 * the file stays out of the build.
 */
final class PopupDismissHandlerLibraryInternals {
   public final void onDismiss() {
      switch(this.mode) {
      case 0:
         // A null bundle is skipped. Otherwise its three views are deselected.
         SessionBundle bundle = (SessionBundle)this.target;
         if (bundle != null) {
            ((LinearLayout)bundle.flags).setSelected(false);
            ((ImageView)bundle.listener).setSelected(false);
            ((ImageView)bundle.fallback).setSelected(false);
         }
         break;
      }
   }
}
