package com.nornelix.daqiandy.ui.filmdetail;

public final class SaveWatchHistoryContinuation extends mq.c_2 {
   Object result;
   int label;
   Object savedArg0;
   final FilmDetailViewModel viewModel;

   public SaveWatchHistoryContinuation(FilmDetailViewModel viewModel, mq.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumption of saveWatchHistory, which continues with this frame's saved
      // state.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.saveWatchHistory(null, this);
   }
}
