package androidx.camera.lifecycle

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay

/**
 * Shared implementation of several small callbacks; [kind] selects which behaviour each method runs.
 * The pickers' kinds load their pictures through Glide. The media, tracker, insets and report
 * members that only libraries' own code reaches are in GlideImageEngineLibraryInternals.kt, out of the build.
 */
class GlideImageEngine(@JvmField val kind: Int) :
    ActivityResultCallback<ActivityResult?>,
    ImageEngine {

    /**
     * The first argument is ignored, and only kind is kept.
     */
    constructor(o: Any?, kind: Int) : this(kind)

    override fun onActivityResult(result: ActivityResult?) {
        when (kind) {
            14 -> {
                val onActivityResult = result as ActivityResult
                // Other result codes are ignored.
                if (onActivityResult.resultCode == Activity.RESULT_OK) {
                    // A missing intent or extra becomes "", which matches neither case.
                    val stringExtra = onActivityResult.data?.getStringExtra("purchase_type") ?: ""
                    logging.LogUtil.d("VipWebViewActivity===$stringExtra")
                    when (stringExtra) {
                        "purchase_type_failed" -> {
                            // empty
                        }
                        "purchase_type_success" -> {
                            // empty
                        }
                    }
                }
            }
            else -> {
                FullScreenWebViewDisplay.h(result)
            }
        }
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
