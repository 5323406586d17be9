/*
 * Resumes FilmDetailViewModel.saveWatchHistory: invokeSuspend records the delivered result, flags
 * label with its sign bit and calls the method again with this continuation.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class SaveWatchHistoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   Object savedArg0;
   final FilmDetailViewModel viewModel;

   public SaveWatchHistoryContinuation(FilmDetailViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The first argument goes in as null on resumption, so a value kept between steps can be
      // held in savedArg0.
      return this.viewModel.saveWatchHistory(null, this);
   }
}
