package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.base.BaseViewModel

/**
 * VideoContentViewModel.loadTimeForLevel, which no app code calls and which reads the repository's
 * loadTimeForLevel, which stands nowhere in the tree. Kept unchanged, out of the build.
 */
class VideoContentViewModelUnstarted : BaseViewModel() {
    val repository by lazy { FilmDetailViewModel() }

    fun loadTimeForLevel(level: Int?, callback: (Long) -> Unit) {
        // A null level answers 0 right away. A failed load never calls the callback.
        if (level == null) {
            callback(0L)
            return
        }
        launch({
            callback(repository.loadTimeForLevel(level))
        }, {
        }, {
        }, false, false)
    }
}
