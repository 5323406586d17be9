/*
 * Unstarted: nothing in the app constructs or calls CommentPageLoader2, and it reads a FilmCommentViewModel.repository (and posts false into its Int deleteResult), which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

    /**
     * Requests page cPage with a fixed size of ten comments. A success posts the list and a
     * failure posts the error message.
     */
    suspend fun FilmCommentViewModel.CommentPageLoader2(cid: Long?, cPage: Int) {
        val params = HashMap<String, String>()
        params["cid"] = cid.toString()
        params["page"] = cPage.toString()
        params["size"] = "10"
        when (val result = repository.queryComments(params)) {
            is Success -> {
                commentsResult.postValue(result.data)
            }

            is ErrorResult -> {
                toastStr.postValue(result.exception.message)
                deleteResult.postValue(false)
            }
        }
    }
