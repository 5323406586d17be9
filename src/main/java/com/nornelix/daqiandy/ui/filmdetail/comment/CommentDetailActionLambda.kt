/*
 * Wraps one of three comment-item actions as a no-argument callback, chosen by kind. Kind 0 makes
 * the item the activity's reply target. Kind 1 shows a reply/report/cancel bottom list. Any other
 * value opens the play action sheet for a comment in a movie comment fragment. Target and payload
 * are stored untyped and cast in invoke, so each kind works only with the matching pair that the
 * secondary constructors build.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import android.os.Bundle
import dialog.DialogHelper
import launcher.PageSource
import app.ui.select.BottomSelectListFragment
import com.google.android.gms.common.api.internal.OnlineLoggerBuilder
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.MultiItemFilmCommentItem
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommentItemArgs
import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.PlayActionSheetFragment
import app.analytics.EventTracker
import com.hugewaves.vidiwave.R

/**
 * Actions for a comment item: set the reply target, show the reply/report menu,
 * or open the comment action sheet of a fragment.
 */
class CommentDetailActionLambda(
    val kind: Int,
    val target: Any,
    val payload: Any,
    val position: Int
) : Function0<Unit> {

    /**
     * The last argument becomes kind, so callers choose 0 or 1 here, while the activity and item
     * fill target and payload.
     */
    constructor(activity: CommentDetailActivity, item: MultiItemFilmCommentItem, pos: Int, paramOffset: Int) :
        this(paramOffset, activity, item, pos)

    /**
     * Always kind 2, which falls into the else branch, and the page source is carried as payload.
     */
    constructor(fragment: MovieCommentFragment, position: Int, source: PageSource) :
        this(2, fragment, source, position)

    override fun invoke() {
        when (kind) {
            0 -> CommentDetailActivity.setReplyTarget(
                target as CommentDetailActivity, payload as MultiItemFilmCommentItem, position)
            1 -> {
                val activity = target as CommentDetailActivity
                val item = payload as MultiItemFilmCommentItem
                // Ids 1, 2 and 3 mark reply, report and cancel in the list that goes to the
                // callback below.
                val typeList = arrayListOf(
                    BottomSelectItemBean(activity.getString(R.string.short_video_select_action_reply), 1),
                    BottomSelectItemBean(activity.getString(R.string.short_video_select_action_report), 2),
                    BottomSelectItemBean(activity.getString(R.string.short_video_select_action_cancel), 3),
                )
                val bottomSelectFragment = BottomSelectListFragment()
                bottomSelectFragment.showSelectList(
                    activity.supportFragmentManager,
                    activity.getString(R.string.short_video_select_action_title),
                    typeList,
                    CommentActionSelectCallback(activity, item, position)
                )
            }
            else -> {
                val fragment = target as MovieCommentFragment
                val items = fragment.commentAdapter.data
                // Position indexes the adapter's current data, and the cast throws if that entry
                // is not a FilmCommentBean.
                val bean = items[position] as FilmCommentBean
                // A comment without a uid opens nothing and logs no click.
                val uid = bean.uid ?: return
                val source = payload as PageSource
                EventTracker.trackDetailCommentsPopupClick(1)
                val sheet = PlayActionSheetFragment().apply {
                    arguments = Bundle().apply { putLong("param1", uid) }
                    viewModel = CommentItemArgs(fragment, bean, position, source, 0)
                }
                DialogHelper.showDialog(sheet, fragment.childFragmentManager, "BottomCommentSelectFragment")
            }
        }
    }
}
