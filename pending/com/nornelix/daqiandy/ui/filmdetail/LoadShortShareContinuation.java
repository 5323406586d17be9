package com.nornelix.daqiandy.ui.filmdetail;

public final class LoadShortShareContinuation extends mq.c_2 {
   Object result;
   int label;
   Object savedArg0;
   final VideoContentViewModel viewModel;

   public LoadShortShareContinuation(VideoContentViewModel viewModel, mq.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumption of the static loadShortShare, which continues with this
      // frame's saved state.
      this.label |= Integer.MIN_VALUE;
      return VideoContentViewModel.loadShortShare(this.viewModel, this);
   }
}
