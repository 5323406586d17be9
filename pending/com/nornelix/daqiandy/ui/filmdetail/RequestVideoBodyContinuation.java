/*
 * Keeps the paused state of VideoContentViewModel.requestVideoBody between resumptions: the
 * delivered result, the label, one saved long and five saved objects. invokeSuspend records the
 * result and calls requestVideoBody again with this frame as its continuation.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class RequestVideoBodyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   long savedLong0;
   Object result;
   int label;
   Object savedArg0;
   Object savedArg1;
   Object savedArg2;
   Object savedArg3;
   Object savedArg4;
   final VideoContentViewModel viewModel;

   public RequestVideoBodyContinuation(VideoContentViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      // The view model is kept so invokeSuspend can resume on the same instance that suspended.
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumption of requestVideoBody; this frame keeps one long and five
      // objects across the suspension.
      this.label |= Integer.MIN_VALUE;
      VideoContentViewModel viewModel = this.viewModel;
      CastScreenFilm castScreenFilm = VideoContentViewModel.cachedHelper;
      return viewModel.requestVideoBody(null, 0L, null, null, null, this);
   }
}
