package com.nornelix.daqiandy.ui.filmdetail;

public final class MoviePlaybackSuspendContinuation extends mq.c_2 {
   Object result;
   int label;
   Object savedArg0;
   Object savedArg1;
   final FilmDetailViewModel2 viewModel;

   public MoviePlaybackSuspendContinuation(FilmDetailViewModel2 viewModel, mq.c_2 completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumption of requestVideoInfo; this frame keeps two objects across the
      // suspension.
      this.label |= Integer.MIN_VALUE;
      FilmDetailViewModel2 viewModel = this.viewModel;
      CastScreenFilm castScreenFilm = FilmDetailViewModel2.cachedHelper;
      return viewModel.requestVideoInfo(0L, 0L, null, this);
   }
}
