/*
 * Click listener whose onClick only reads a constant into a local, so a click has no visible
 * effect.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      int requestCode = VideoContentActivity.REQUEST_CODE_NONE;
   }
}
