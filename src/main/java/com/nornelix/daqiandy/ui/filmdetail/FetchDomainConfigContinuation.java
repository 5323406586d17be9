/*
 * Resumes VideoContentViewModel.fetchDomainConfig, which takes only a continuation; savedArg0 and
 * savedArg1 give two slots for values kept across its suspensions.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class FetchDomainConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   Object savedArg0;
   Object savedArg1;
   final VideoContentViewModel viewModel;

   public FetchDomainConfigContinuation(VideoContentViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit, flagging a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.fetchDomainConfig(this);
   }
}
