/*
 * Resumes VideoContentViewModel.resolveFirstLook: invokeSuspend stores the delivered result, sets
 * the sign bit of label and re-enters the method with this continuation.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class ResolveFirstLookContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   Object savedArg0;
   final VideoContentViewModel viewModel;

   public ResolveFirstLookContinuation(VideoContentViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Null and false go in for the first two arguments; a value the resumed call needs can sit
      // in savedArg0.
      return this.viewModel.resolveFirstLook(null, false, this);
   }
}
