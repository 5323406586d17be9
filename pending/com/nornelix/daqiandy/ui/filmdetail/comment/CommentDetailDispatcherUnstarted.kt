/*
 * Unstarted: nothing in the app constructs or calls CommentDetailDispatcher, and it reads EventDispatcher, DetailClickAction, curComment, isReplyMode and smartRefresh, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import android.app.Activity
import android.content.Intent
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.FilmReplyTemp
import com.nornelix.daqiandy.bean.MultiItemFilmCommentItem
import app.binding.CommentDetailBinding
import event.EventDispatcher
import lambdas.ActivityRunnable
import logging.LogUtil as Logger

/**
 * A function object that applies one update to the comment detail screen: the constructor's type
 * picks the branch that invoke runs, and each branch casts value to the type it needs, so a value
 * of the wrong type throws ClassCastException.
 */
class CommentDetailDispatcher(
    private val activity: CommentDetailActivity,
    private val type: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Replaces the adapter's list, and a null value is accepted here, unlike type 2,
                // where the non-null cast throws on null.
                activity.detailReplyAdapter.setList(value as List<MultiItemFilmCommentItem>?)
            }
            2 -> {
                activity.detailReplyAdapter.addList(value as List<MultiItemFilmCommentItem>)
            }
            3 -> {
                // The same Boolean is passed to both calls on the refresh layout.
                val record = value as Boolean
                (activity.binding as CommentDetailBinding).smartRefresh.s(record)
                (activity.binding as CommentDetailBinding).smartRefresh.p(record)
            }
            4 -> {
                val record = value as Boolean
                (activity.binding as CommentDetailBinding).smartRefresh.z(record)
            }
            5 -> {
                // Expects the keys cid (Long), isPraise (Boolean) and result (Boolean). The safe
                // casts turn a missing or mistyped key into null, and a null cid or isPraise drops
                // the whole update.
                val map = value as HashMap<*, *>
                val cid = map["cid"] as? Long
                val isPraise = map["isPraise"] as? Boolean
                val result = map["result"] as? Boolean
                if (cid != null && isPraise != null) {
                    val comment = activity.viewModel.curComment
                    // Only the comment shown on screen is touched, and a result for any other id
                    // is ignored.
                    if (comment != null && comment.id == cid) {
                        if (result == true) {
                            if (isPraise) {
                                comment.isThumbsUp = 1
                                // Example: the count is 5 and a like succeeds, so isThumbsUp
                                // becomes 1 and the count 6. A null count is treated as 0, which
                                // gives 1.
                                comment.thumbsUpCount = (comment.thumbsUpCount ?: 0) + 1
                            } else {
                                comment.isThumbsUp = 0
                                val count = comment.thumbsUpCount
                                // An unlike never takes the count below zero.
                                if (count != null && count > 0) {
                                    comment.thumbsUpCount = count - 1
                                }
                            }
                            // When the final state equals activity.initialThumbsUp, the caller
                            // gets RESULT_CANCELED. Otherwise it gets the new state, the count and
                            // the item_position it passed, or -1 when that extra is absent.
                            // Example: the comment was unliked on entry and is now liked, so the
                            // result is RESULT_OK with PraiseResult(true, 6, position).
                            if (isPraise == activity.initialThumbsUp) {
                                activity.setResult(Activity.RESULT_CANCELED)
                            } else {
                                val position = activity.intent.getIntExtra("item_position", -1)
                                val praiseResult = PraiseResult(isPraise, comment.thumbsUpCount ?: 0, position)
                                val intent = Intent()
                                intent.putExtra("praise_result", praiseResult)
                                activity.setResult(Activity.RESULT_OK, intent)
                            }
                        } else {
                            // The request failed: restore the previous state
                            comment.isThumbsUp = if (!isPraise) 1 else 0
                        }
                        // Runs after both success and failure, so the view shows whatever state
                        // the comment now holds. A null count sets the text to null.
                        activity.updateThumbsUpState(comment.isThumbsUp == 1)
                        (activity.binding as CommentDetailBinding).tvThumbsUpCount.text = comment.thumbsUpCount?.toString()
                    }
                }
            }
            6 -> {
                val item = value as MultiItemFilmCommentItem?
                if (item != null) {
                    activity.detailReplyAdapter.addItem(item)
                    (activity.binding as CommentDetailBinding).nestedScrollView.post(ActivityRunnable(activity, 28))
                }
            }
            7 -> {
                val replyTemp = value as FilmReplyTemp
                // Inserts the item directly below the row at position. The notify call must use
                // the same index, or the RecyclerView falls out of sync with the data.
                activity.detailReplyAdapter.data.add(replyTemp.position + 1, replyTemp.item)
                activity.detailReplyAdapter.notifyItemInserted(replyTemp.position + 1)
            }
            8 -> {
                val replyTemp = value as FilmReplyTemp
                if (replyTemp.noMore == true) {
                    // When noMore is set, the row at position is removed first, so the loaded
                    // replies take its place. A null list throws at the !!.
                    activity.detailReplyAdapter.data.removeAt(replyTemp.position)
                    activity.detailReplyAdapter.notifyItemRemoved(replyTemp.position)
                }
                activity.detailReplyAdapter.data.addAll(replyTemp.position, replyTemp.list!!)
                activity.detailReplyAdapter.notifyItemRangeInserted(replyTemp.position, replyTemp.list!!.size)
            }
            9 -> {
                val position = value as Int
                // A position of 0 or below is never removed.
                if (position > 0) {
                    activity.detailReplyAdapter.data.removeAt(position)
                    activity.detailReplyAdapter.notifyItemRemoved(position)
                }
            }
            10 -> {
                activity.bindComment(value as FilmCommentBean)
            }
            11 -> {
                activity.viewModel.checkLogin(activity, DetailClickAction(activity, 0))
            }
            else -> {
                Logger.debug("etEditReply click " + activity.viewModel.replyLevel)
                // Any type above 11 ends up here. The reply target is reset and event 4 dispatched
                // only when the view model is not in reply mode.
                if (!activity.viewModel.isReplyMode) {
                    activity.viewModel.replyLevel = 0
                    activity.viewModel.replyTarget = null
                    EventDispatcher.dispatch(4)
                }
            }
        }
    }
}
