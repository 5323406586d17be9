package androidx.emoji2.text

import com.bumptech.glide.Glide
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.ui.homepage.TaskRunnable
import com.nornelix.daqiandy.ui.splash.SplashActivity

/**
 * The splash banner's loader (kind 1, the only kind the code starts): fetches the banner image
 * into Glide's cache on its own thread, then shows the banner on the splash once the file is there.
 */
class SplashBannerLoader(
    private val imgUrl: String,
    private val activity: SplashActivity,
    private val banner: BannerBean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val file = try {
            Glide.with(activity.applicationContext).downloadOnly().load(imgUrl).submit().get()
        } catch (e: Exception) {
            null
        }
        if (file?.exists() == true && !activity.isFinishing) {
            activity.runOnUiThread(TaskRunnable(activity, banner))
        }
    }
}
