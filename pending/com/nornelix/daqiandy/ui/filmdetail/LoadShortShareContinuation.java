/*
 * Resumes VideoContentViewModel.loadShortShare: invokeSuspend keeps the delivered result and calls
 * that static method again with the view model and this continuation.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class LoadShortShareContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   Object savedArg0;
   final VideoContentViewModel viewModel;

   public LoadShortShareContinuation(VideoContentViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label, with its lower bits kept, flags to the called method that
      // it is being resumed.
      this.label |= Integer.MIN_VALUE;
      return VideoContentViewModel.loadShortShare(this.viewModel, this);
   }
}
