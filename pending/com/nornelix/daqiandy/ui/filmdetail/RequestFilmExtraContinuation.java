/*
 * Resumes FilmDetailViewModel.requestFilmExtra: invokeSuspend stores the delivered result, sets
 * the sign bit of label and re-enters the method with this continuation.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class RequestFilmExtraContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   Object savedArg0;
   final FilmDetailViewModel viewModel;

   public RequestFilmExtraContinuation(FilmDetailViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Null is passed for the first argument, so a value carried across the suspension can sit in
      // savedArg0.
      return this.viewModel.requestFilmExtra(null, this);
   }
}
