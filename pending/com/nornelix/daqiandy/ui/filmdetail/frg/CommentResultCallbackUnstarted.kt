/*
 * Unstarted: nothing in the app constructs or calls CommentResultCallback, and it reads the comment's thumbsUp and thumbsUpCount, through a picker result interface g.a_2, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.frg

import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import com.nornelix.daqiandy.ui.filmdetail.comment.PraiseResult
import g.a_2
import java.io.Serializable

class CommentResultCallback(
    private val f: MovieCommentFragment,
    private val i: Int
) : a_2<Any?> {
    override fun b(r: Any?) {
        when(i){
            0->{
                // Only a true value triggers a refresh.
                val isRefresh = r as Boolean
                if (isRefresh){
                    f.binding.refreshLayout.n()
                }
            }
            else->{
                val params = r as Serializable?
                params?.let {
                    // Payloads other than PraiseResult are ignored.
                    if (it is PraiseResult) {
                        val adapter = f.commentAdapter
                        // A position past the item count is skipped. The count is taken from the
                        // result instead of being adjusted locally.
                        if (adapter.itemCount > it.position) {
                            val item = adapter.data[it.position]
                            item.thumbsUp = if (it.isPraise) 1 else 0
                            item.thumbsUpCount = it.count
                            f.refreshCommentItem(it.position)
                        }
                    }
                }
            }
        }
    }

}
