/*
 * Builds the Intent that a push notification opens, choosing the target screen by code and filling
 * its extras from the push bean. The Firebase service is the Context, and every Intent gets
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is launched from a non-activity
 * context. Several codes share a target: 0 and 7 open the short-video player, while 1, 2, 8, 9 and
 * any unmatched code open the film detail page. The result is returned as Any through invoke, so
 * the factory can be passed wherever a no-argument function is expected.
 */
package app.push

import android.content.Intent
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.FilmUnlockExtendBean
import com.nornelix.daqiandy.bean.PushBean
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.service.MyFirebaseMessagingService
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewActivity

/**
 * 通知跳转工厂
 */

class PushIntentFactory constructor(
    private val service: MyFirebaseMessagingService,
    private val pushBean: PushBean,
    private val code: Int
) : Function0<Any> {

    // Without an explicit code, the character topic page is opened
    constructor(pushBean: PushBean, service: MyFirebaseMessagingService) : this(service, pushBean, 10)

    /**
     * Each call builds a new Intent; code 10 is what the two-argument constructor supplies.
     */
    override fun invoke(): Any {

        return when (code) {

            0 -> {
                Intent(service, ShortVideoPlayActivity::class.java).apply {
                    // The !! makes a missing linkTargetId throw here, so every code that needs a
                    // numeric id fails instead of opening an empty page.
                    putExtra("film_id", pushBean.linkTargetId!!.toLong())
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            1 -> {
                Intent(service, VideoContentActivity::class.java).apply {
                    putExtra("film_id", pushBean.linkTargetId!!.toLong())
                    // The value is redirectCategory appended to "500_": category 3 gives "500_3",
                    // and a null category gives "500_null".
                    putExtra("input_type", "500_" + pushBean.redirectCategory)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            2 -> {
                Intent(service, VideoContentActivity::class.java).apply {
                    putExtra("film_id", pushBean.linkTargetId!!.toLong())
                    putExtra("input_type", "500_" + pushBean.redirectCategory)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            3 -> {//用户分享邀请
                // Invite links are relative: the current server's invite domain is prefixed, so
                // domain "d/" and link "p" give "d/p".
                Intent(service, InviteUserWebViewActivity::class.java).apply {
                    putExtra(
                        "url_key",
                        ServerUrlCache.getCurrentServer()
                            .createInviteDomain() + pushBean.androidLink
                    )
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            4 -> {
                Intent(service, WebViewActivity::class.java).apply {
                    // Unlike code 5, androidLink is passed as it is and used as a complete URL.
                    putExtra("url_key", pushBean.androidLink)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            5 -> {
                Intent(service, WebViewActivity::class.java).apply {
                    putExtra(
                        "url_key",
                        ServerUrlCache.getCurrentServer()
                            .createH5Url() + pushBean.androidLink
                    )
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            6 -> {
                Intent(service, VideoFeatureActivity::class.java).apply {
                    // This screen reads the id under "id", not "film_id".
                    putExtra(
                        "id",
                        pushBean.linkTargetId!!.toLong()
                    )
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            7 -> {
                Intent(service, ShortVideoPlayActivity::class.java).apply {
                    putExtra("film_id", pushBean.linkTargetId!!.toLong())
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            8 -> {
                Intent(service, VideoContentActivity::class.java).apply {
                    putExtra("film_id", pushBean.linkTargetId!!.toLong())
                    putExtra("input_type", "500_" + pushBean.redirectCategory)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            9 -> {
                Intent(service, VideoContentActivity::class.java).apply {
                    putExtra("film_id", pushBean.linkTargetId!!.toLong())
                    putExtra("input_type", "500_" + pushBean.redirectCategory)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            10 -> {
                Intent().apply {
                    // Code 10 passes linkTargetId without !! or conversion, so a missing id is put
                    // in as null rather than throwing, and redirectType is the string "2".
                    putExtra("id", pushBean.linkTargetId)
                    putExtra("redirectType", "2")
                    // setClass gives the same target as the Intent(context, class) form used in
                    // the other branches.
                    setClass(service, CharacterTopicActivity::class.java)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            else -> {
                Intent(service, VideoContentActivity::class.java).apply {
                    putExtra("film_id", pushBean.linkTargetId!!.toLong())
                    // The episode extra is added only when extParamStr is present; it is parsed as
                    // JSON into FilmUnlockExtendBean, and malformed JSON makes Gson throw, so no
                    // Intent is returned.
                    if (null != pushBean.extParamStr) {
                        putExtra(
                            "episode_id", Gson().fromJson(
                                pushBean.extParamStr,
                                FilmUnlockExtendBean::class.java
                            ).episodeId
                        )
                    }
                    // The same "500_" prefix as the other detail-page branches is used.
                    putExtra("input_type", "500_" + pushBean.redirectCategory)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
        }
    }
}
