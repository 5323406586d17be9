/*
 * LiveData Observer whose onChanged only checks the delivered value, and action chooses the check.
 * No branch stores the value or passes it on.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import androidx.lifecycle.Observer;

import analytics.StateEvent;

import com.nornelix.base.base.BaseMvvmFragment;

public final class ChangeObserver implements Observer {
   public final int action;

   public ChangeObserver(BaseMvvmFragment fragment, int action) {
      this.action = action;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.action) {
         case 0:
            // Together, the cast and getClass throw for a null value or for a value that is not a
            // StateEvent.
            StateEvent event = (StateEvent)value;
            event.getClass();
            return;
         case 1:
            value.getClass();
            throw new ClassCastException();
         default:
            if (value != null) {
               throw new ClassCastException();
            }
      }
   }

   /**
    * The no-argument form sets action 2, which the default branch handles.
    */
   public ChangeObserver()
   {
      this.action = 2;
   }
}
