/*
 * Resumes VideoContentViewModel.checkAnonymousOrder, which takes only a continuation:
 * invokeSuspend stores the result, flags label and calls the method again with this object.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class CheckAnonymousOrderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final VideoContentViewModel viewModel;

   public CheckAnonymousOrderContinuation(VideoContentViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, and the lower bits of label are kept as they were.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.checkAnonymousOrder(this);
   }
}
