/*
 * Resume frame for FilmDetailViewModel3.updateFirstLook. On resumption it stores the result, sets
 * the sign bit of label and calls updateFirstLook again with itself, so the update continues from
 * its recorded step.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public final class ToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final FilmDetailViewModel3 this$0;

   public ToggleContinuation(FilmDetailViewModel3 viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.updateFirstLook(null, false, this);
   }
}
