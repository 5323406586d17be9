/*
 * Posts the negation of hasMovieData to trackLiveData, so false posts true.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlin.jvm.internal.Ref

fun hasMovieDataCoroutine(viewModel: VideoContentViewModel, hasMovieData: Ref.BooleanRef) {
    viewModel.trackLiveData.postValue(!hasMovieData.element)
}
