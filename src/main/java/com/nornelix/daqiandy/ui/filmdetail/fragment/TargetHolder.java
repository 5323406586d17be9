/*
 * Holds one TitbitsFragment reference in a final field, so it can be passed around as a single
 * object.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public final class TargetHolder {
   public final TitbitsFragment target;

   public TargetHolder(TitbitsFragment target) {
      this.target = target;
   }
}
