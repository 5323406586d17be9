/*
 * Routes one Function1 callback to four behaviours chosen by caseIndex, with the captured values
 * kept in four untyped fields and cast back in each branch. The secondary constructors place their
 * arguments into those fields in a fixed order that invoke relies on, so a field's name does not
 * always describe what it holds. Case 0 toggles a filter list, case 1 forwards strings and a
 * connection to a statement call, case 2 marks premium video qualities and shows a quality picker,
 * and case 3 builds comment-image request entries. Unknown indexes return null.
 */
package app.adapter

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.DelegatingCallbacks
import app.common.setThrottledLongClick
import app.listener.PlayerSelectPopWindow as ClarityPopupWindow
import com.nornelix.daqiandy.bean.CommentImage
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.room.LocalPlayerVideoErrorDao_Impl
import com.nornelix.daqiandy.ui.filmdetail.ClarityItemClickAction
import com.nornelix.daqiandy.ui.filmdetail.DialogItemClickListener
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * One-argument callback shared by several screens: [caseIndex] selects the behaviour and the
 * other fields hold the captured values.
 */
class SingleArgDispatcher private constructor(
    val caseIndex: Int,
    val target: Any?,
    val view: Any?,
    val holder: Any?,
    val flag: Any?
) : Function1<Any?, Any?> {
    /**
     * Takes holder before target and swaps them into the primary order; case 1 expects all four
     * captured values to be Strings.
     */
    constructor(caseIndex: Int, holder: String?, target: Any?, view: Any?, flag: Any?) : this(
        caseIndex, target, view, holder, flag
    )

    /**
     * Binds case 0: filterRecycler goes to view, filterBtn to holder and filterBtnBg to flag,
     * matching how case 0 reads them back.
     */
    constructor(target: FilterConditionAdapter, filterRecycler: ImageView, filterBtnBg: TextView, filterBtn: ImageView) : this(
        0, target, filterRecycler, filterBtn, filterBtnBg
    )

    /**
     * Binds case 2: the video list becomes target, the activity becomes view, the callbacks become
     * holder and the click action becomes flag.
     */
    constructor(data: List<MovieResult.VideoBean>, is4kVideos: Boolean, target: VideoContentActivity, listener: DelegatingCallbacks, callback: ClarityItemClickAction) : this(
        caseIndex = 2,
        target = data,
        view = target,
        holder = listener,
        flag = callback
    )

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val fragment = target as FilterConditionAdapter
            val filterRecycler = view as ImageView
            val filterBtnBg = flag as TextView
            val filterBtn = holder as ImageView
            // p1 must be a LinearLayout for the cast to pass, though the tapped layout itself is
            // not used.
            @Suppress("UNUSED_VARIABLE") val clickedLayout = p1 as LinearLayout
            // Each tap toggles filterHidden. The three views are marked selected exactly when the
            // list is made visible; the picks' tags show only while it is closed.
            if (fragment.filterHidden) {
                fragment.filterHidden = false
                filterRecycler.isSelected = true
                filterBtnBg.isSelected = true
                filterBtn.isSelected = true
                fragment.rlv_filter.visibility = View.VISIBLE
                fragment.tagLayout.visibility = View.GONE
            } else {
                fragment.filterHidden = true
                filterRecycler.isSelected = false
                filterBtnBg.isSelected = false
                filterBtn.isSelected = false
                fragment.rlv_filter.visibility = View.GONE
                // The closed rows' picks show as tags (beside the head and the clean-all tag).
                fragment.tagLayout.visibility = if (fragment.tagLayout.tags.size > 2) View.VISIBLE else View.GONE
            }
            Unit
        }
        1 -> {
            // Passes the four captured strings in target, view, holder, flag order, plus the
            // connection given as p1, and returns whatever that call returns.
            LocalPlayerVideoErrorDao_Impl.executeStatement(
                this.target as String,
                view as String,
                holder as String,
                flag as String,
                p1 as sqlite.SqlConnection
            )
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val data = target as List<MovieResult.VideoBean>
            val activity = view as VideoContentActivity
            val listener = holder as DelegatingCallbacks
            val callback = flag as ClarityItemClickAction
            val heightLimit = p1 as Int
            // A negative limit clears the premium flag on every item. Otherwise the first item is
            // always free, and each later item is premium when its resolution, with null read as
            // 0, reaches the limit; for example, limit 1080 over resolutions 1080, 720, 1080 gives
            // false, false, true.
            if (heightLimit > -1) {
                for ((index, item) in data.withIndex()
                ) {
                    if (index > 0) {
                        item.premiumProPermission =
                            (item.resolution ?: 0) >= heightLimit
                    } else {
                        item.premiumProPermission = false
                    }
                }
            } else {
                for ((_, item) in data.withIndex()
                ) {
                    item.premiumProPermission = false
                }
            }
            // The adapter gets a copy of the list, while the view model is given the original
            // items with their updated flags.
            val new_list = ArrayList<Any>(data)
            val detailBean = activity.viewModel.movieLiveData.value
            detailBean?.resolution
            val adapter = ClarityAdapter(R.layout.item_clarity, new_list)
            activity.viewModel.onChangeVideo(data)
            // The no-quality message is used when isCurrentResolution is false or there is at most
            // one item; otherwise content is null.
            val content =
                if (!activity.viewModel.isCurrentResolution || data.size <= 1) activity.getString(R.string.player_no_quality) else null
            // activity.player must be a DetailPlayer, because its selected enhance bean and
            // progress values are passed to the popup.
            val freeDialog = ClarityPopupWindow(
                activity, adapter, content, listener, (activity.player as DetailPlayer).selectEnhanceBean, (activity.player as DetailPlayer).selectEnhancePb
            )
            freeDialog.showAtLocation(activity.player, Gravity.END or Gravity.TOP, 0, 0)

            // The item listener is attached after the popup is shown, and it receives both the
            // click action and the popup.
            adapter.setThrottledLongClick(DialogItemClickListener(callback, freeDialog))
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            run {
                val isOk = this.target as Ref.BooleanRef
                // Each list in the map must hold CommentImage beans, since every item is cast one
                // by one below.
                val commentImagesMap = view as Map<String, List<*>>
                val postId = holder as String
                val imagesParams = flag as MutableList<Any?>
                val commentId = p1 as Long?
                if (commentId == null) {
                    isOk.element = false
                } else {
                    // Only images stored under this postId are used, and each one must have
                    // points, width and height, or it is skipped; a missing key adds nothing.
                    val images = commentImagesMap.get(postId)
                    if (images != null) {
                        for (item in images) {
                            val image = item as CommentImage
                            if (image.points != null && image.width != null && image.height != null) {
                                imagesParams.add(
                                    com.nornelix.daqiandy.requestBody.CommentImage(
                                        commentId, image.points!!, image.width!!, image.height!!
                                    )
                                )
                            }
                        }
                    }
                    Unit
                }
            }
            Unit
        }
        else -> null
    }
}
