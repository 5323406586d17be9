/*
 * Holds the suspended state of VideoContentViewModel.applyMovieDetail: the view model, two values
 * kept across suspension, the step label and the result delivered on resume.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class FilmDetailStaticContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object spilledValue;
    Object spilledValue1;
    int label;
    Object result;
    final VideoContentViewModel viewModel;

    public FilmDetailStaticContinuation(VideoContentViewModel videoContentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = videoContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label to mark a resumption, then re-enters applyMovieDetail with
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.applyMovieDetail(null, this);
    }
}
