/*
 * Holds the paused state of VideoContentViewModel.requestVideoInfo: the delivered result, the
 * label and two saved objects. When the awaited work finishes, invokeSuspend stores the result and
 * calls requestVideoInfo again with this frame.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class MoviePlaybackSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   Object savedArg0;
   Object savedArg1;
   final VideoContentViewModel viewModel;

   /**
    * completion is the caller's continuation, which gets requestVideoInfo's final result once it
    * stops suspending.
    */
   public MoviePlaybackSuspendContinuation(VideoContentViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumption of requestVideoInfo; this frame keeps two objects across the
      // suspension.
      this.label |= Integer.MIN_VALUE;
      VideoContentViewModel viewModel = this.viewModel;
      CastScreenFilm castScreenFilm = VideoContentViewModel.cachedHelper;
      return viewModel.requestVideoInfo(0L, 0L, null, this);
   }
}
