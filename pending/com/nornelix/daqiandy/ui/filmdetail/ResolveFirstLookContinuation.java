package com.nornelix.daqiandy.ui.filmdetail;

public final class ResolveFirstLookContinuation extends mq.c_2 {
   Object result;
   int label;
   Object savedArg0;
   final VideoContentViewModel viewModel;

   public ResolveFirstLookContinuation(VideoContentViewModel viewModel, mq.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumption of resolveFirstLook; the single saved slot carries its value
      // across the suspension.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.resolveFirstLook(null, false, this);
   }
}
