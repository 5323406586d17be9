/*
 * Gathers app-wide helpers: a bottom-of-scroll detector that posts an event bus message, runtime
 * media permission checks that differ by Android version, a factory for the share dialog's
 * arguments, and launchers that start feature screens with their Intent extras. Most members live
 * in the companion object and need no instance. The instance from getInstance carries
 * onScrollChanged and the CancelListener and BaseMarker roles. Launchers that take a nullable
 * context or id return silently when either is null.
 */
package navigation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.widget.NestedScrollView
import com.jeremyliao.liveeventbus.LiveEventBus
import events.BottomAdsEvent
import androidx.fragment.app.FragmentActivity
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.filmrank.FilmRankNewActivity
import com.nornelix.daqiandy.ui.language.FilmLanguageActivity
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.nornelix.daqiandy.ui.sportvideo.SportVideoContentActivity
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.widgets.BaseMarker
import com.nornelix.daqiandy.ui.charactertopic.share.ShareDialogFragment
import compat.ColorCompat
import java.util.ArrayList
import com.nornelix.daqiandy.widgets.CancelListener

class NavHelper(val type: Int) : CancelListener, BaseMarker {

    private fun ignoreStart() {}

    private fun ignoreStop() {}

    private fun ignoreReset() {}

    override fun cancel() {}

    fun onScrollChanged(view: NestedScrollView, scrollY: Int) {
        // 滑动到底部
        if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
            LiveEventBus.get<BottomAdsEvent>("cricket_detail_bottom_ads").post(BottomAdsEvent())
        }
    }

    companion object {

        @JvmField
        var instance: NavHelper? = null
        /**
         * Checks for null outside and again inside a lock on the class before creating the
         * instance.
         */
        fun getInstance(): NavHelper {
            if (instance == null) {
                synchronized(NavHelper::class.java) {
                    if (instance == null) {
                        instance = NavHelper(0)
                    }
                }
            }

            return instance!!

        }

        /**
         * 权限检查
         */
        fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
            // Stops at the first permission not granted; an empty array returns true.
            for (permission in permissions) {
                // 一个权限没有查询到，直接返回false
                if (ColorCompat.checkSelfPermission(
                        context.applicationContext,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) return false
            }
            return true
        }

         fun hasMediaPermission(type: Int, activity: Context): Boolean {
            var hasMediaPermission = false
            // From Android 13 (API 33) each media kind has its own permission: 1 images, 2 video,
            // 3 audio, and any other type needs both images and video. Below that,
            // READ_EXTERNAL_STORAGE alone decides for every type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (type == 1) {
                    hasMediaPermission =
                        hasPermissions(activity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                } else if (type == 2) {
                    hasMediaPermission =
                        hasPermissions(activity, arrayOf(Manifest.permission.READ_MEDIA_VIDEO))
                } else if (type == 3) {
                    hasMediaPermission =
                        hasPermissions(activity, arrayOf(Manifest.permission.READ_MEDIA_AUDIO))
                } else {
                    hasMediaPermission =
                        hasPermissions(activity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES)) &&
                            hasPermissions(activity, arrayOf(Manifest.permission.READ_MEDIA_VIDEO))
                }

            } else {
                hasMediaPermission =
                    hasPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
            return hasMediaPermission
        }

        fun newShareFragment(videoId: Long, title: String, tag: String): ShareDialogFragment {
            val fragment = ShareDialogFragment()
            val args = Bundle()
            // Title, tag and video id go under positional keys param1 to param3, and param4 is
            // always 0.
            args.putString("param1", title)
            args.putString("param2", tag)
            args.putLong("param3", videoId)
            args.putInt("param4", 0)
            fragment.arguments = args
            return fragment
        }

        fun openSportLive(context: Context, matchId: Long, matchType: Int, matchStatus: Int) {
            val intent = Intent(context, SportLiveTVNewActivity::class.java)
            intent.putExtra("matchType", matchType)
            intent.putExtra("matchId", matchId)
            intent.putExtra("matchStatus", matchStatus)
            context.startActivity(intent)
        }

        fun openSportVideo(context: Context, sportVideoData: SportVideo?, matchId: Long? = null, isCommentOpen: Boolean = false) {
            // Returns without starting anything only when both sportVideoData and matchId are
            // null; either one alone is enough.
            sportVideoData ?: matchId ?: return
            val intent = Intent(context, SportVideoContentActivity::class.java)
            // The video goes in as a Parcelable extra under "video" and match_id only when given,
            // while the comment flag is always sent.
            sportVideoData?.apply {
                intent.putExtra("video", this as Parcelable)
            }
            matchId?.apply {
                intent.putExtra("match_id", matchId)
            }
            intent.putExtra("match_type_open_comment", isCommentOpen)
            context.startActivity(intent)
        }

        fun openVideoFeature(context: Context?, id: Long? = null, typeUserLike: Int = 0) {
            if (context == null || id == null) return
            val intent = Intent(context, VideoFeatureActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("TYPE_USER_LIKE", typeUserLike)
            context.startActivity(intent)
        }

        fun openVideoFeatureDefault(context: Context?, id: Long? = null) {
            openVideoFeature(context, id, 0)
        }

        fun openFilmLanguage(movieType: Int, activity: FragmentActivity) {
            val intent = Intent(activity, FilmLanguageActivity::class.java)
            // Opens the language screen at index 0.
            intent.putExtra("select_index", 0)
            intent.putExtra("movie_type", movieType)
            activity.startActivity(intent)
        }

        fun openFilmRank(context: Context, movieType: Int = 2) {
            val intent = Intent(context, FilmRankNewActivity::class.java)
            // The rank screen gets rankId -1 as a Long and rank_type 2; movieType defaults to 2
            // when omitted.
            intent.putExtra("rankId", -1L)
            intent.putExtra("movie_type", movieType)
            intent.putExtra("rank_type", 2)
            context.startActivity(intent)
        }

        fun openCharacterTopic(context: Context?,
                               id: Long?) {
            if (context == null || id == null) return
            val intent = Intent().apply {
                putExtra("id", id)
                // redirectType travels as the String "2", not an Int, so reading it back needs the
                // String getter.
                putExtra("redirectType", 2.toString())
                setClass(context, CharacterTopicActivity::class.java)
            }
            context.startActivity(intent)
        }

        fun openShortVideo(context: Context?, filmId: Long?, episodeId: Long = 0L) {
            if (context == null || filmId == null) return
            val intent = Intent(context, ShortVideoPlayActivity::class.java).apply {
                putExtra("film_id", filmId)
                putExtra("episode_id", episodeId)
                // Starts at position 0 and marks the launch with home_open 1; episodeId defaults
                // to 0.
                putExtra("currentPosition", 0L)
                putExtra("home_open", 1)
            }
            context.startActivity(intent)
        }
}
}
