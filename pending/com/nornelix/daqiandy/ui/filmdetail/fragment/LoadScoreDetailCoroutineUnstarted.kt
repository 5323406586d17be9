/*
 * Unstarted: nothing in the app constructs or calls LoadScoreDetailCoroutine, and it reads FilmScoreDialogFragment.repositoryLazy and bindScores, showFragmentMessageResult and logInfoDirect, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import ext.showFragmentMessageResult
import logging.logInfoDirect

class LoadScoreDetailCoroutine(private val owner: FilmScoreDialogFragment) {
    suspend operator fun invoke() {
        try {
            val repository = owner.repositoryLazy.value
            // A null filmId throws here, and the outer catch shows it like any other failure.
            val result = repository.fetchFilmById(owner.filmId!!)
            try {
                if (result is Success) {
                    // A success with null data binds nothing and shows no message.
                    result.data?.let { owner.bindScores(it) }
                    return
                }
                if (result is ErrorResult) {
                    logInfoDirect("loadProjectTree: ResState.===" + result.exception.msg)
                    showFragmentMessageResult(owner, result.exception.msg)
                }
            } catch (e: Exception) {
                showFragmentMessageResult(owner, e.message)
            }
        } catch (e: Exception) {
            showFragmentMessageResult(owner, e.message)
        }
    }
}
