package com.nornelix.daqiandy.ui.filmdetail;

public final class LoadShortShareContinuation extends mq.c_2 {
   Object result;
   int label;
   Object savedArg0;
   final FilmDetailViewModel2 viewModel;

   public LoadShortShareContinuation(FilmDetailViewModel2 viewModel, mq.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumption of the static loadShortShare, which continues with this
      // frame's saved state.
      this.label |= Integer.MIN_VALUE;
      return FilmDetailViewModel2.loadShortShare(this.viewModel, this);
   }
}
