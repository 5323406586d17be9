/*
 * Holds the suspended state of FilmDetailViewModel.unlockFilmByAd between steps: the view model to
 * call back, the step label and the value delivered when the call resumes.
 */
package com.nornelix.daqiandy.ui.filmdetail;

public final class FilmDetailContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object spilledValue;
    int label;
    Object result;
    final FilmDetailViewModel viewModel;

    public FilmDetailContinuationB(FilmDetailViewModel filmDetailViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = filmDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label to mark a resumption, then re-enters unlockFilmByAd with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.unlockFilmByAd(null, this);
    }
}
