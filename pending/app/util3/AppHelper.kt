package app.util3

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import app.support2.AppContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tencent.mmkv.MMKV
import app.logging2.AppHelper as Core

/**
 * Image loading with Glide for the app's lists and pages, dp sizes, and the store and log calls
 * of app.logging2.AppHelper under this name. Sizes and radii named "Dp" are in dp, the rest in
 * pixels. Loads for an activity that is finishing are skipped.
 */
object AppHelper {

    @JvmStatic
    @JvmName("getSettings")
    internal fun getSettings(): AppContextHolder = AppContextHolder.lock

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun putObjectValue(store: MMKV, key: String?, value: Any?) = Core.putObjectValue(store, key, value)

    @JvmStatic
    fun putStringValue(store: MMKV, key: String?, value: String?) = Core.putStringValue(store, key, value)

    @JvmStatic
    fun putLongValue(store: MMKV, key: String?, value: Long) = Core.putLongValue(store, key, value)

    @JvmStatic
    fun getStringValue(store: MMKV, key: String?): String? = Core.getStringValue(store, key)

    @JvmStatic
    fun logDebugXLog(msg: String) = Core.logDebugXLog(msg)

    @JvmStatic
    fun logDebugXLogPair(msg1: String, msg2: String) = Core.logDebugXLogPair(msg1, msg2)

    @JvmStatic
    fun logInfo(msg: String) = Core.logInfoTagged(msg)

    @JvmStatic
    fun logInfoTagged(msg: String) = Core.logInfoTagged(msg)

    @JvmStatic
    fun logErrorWithArg(prefix: String?, value: Any?) {
        Log.e("AppHelper", "$prefix$value")
    }

    private fun px(dp: Int): Int = dpToPx(dp.toFloat()).toInt()

    /** The one Glide request all loaders below build: placeholder, rounded corners and size. */
    private fun load(
        imageView: ImageView?,
        context: Context?,
        model: Any?,
        placeholder: Int = 0,
        radiusPx: Int = 0,
        widthPx: Int = 0,
        heightPx: Int = 0,
        corners: BooleanArray? = null,
        skipCache: Boolean = false
    ) {
        if (imageView == null) return
        val ctx = context ?: imageView.context
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        var request = Glide.with(ctx).load(model)
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        if (radiusPx > 0) {
            val r = radiusPx.toFloat()
            request = if (corners == null) {
                request.transform(CenterCrop(), RoundedCorners(radiusPx))
            } else {
                request.transform(
                    CenterCrop(),
                    GranularRoundedCorners(
                        if (corners[0]) r else 0f, if (corners[1]) r else 0f,
                        if (corners[2]) r else 0f, if (corners[3]) r else 0f
                    )
                )
            }
        }
        if (skipCache) request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        if (widthPx > 0) request = request.override(widthPx, if (heightPx > 0) heightPx else widthPx)
        request.into(imageView)
    }

    @JvmStatic
    fun loadResourceImage(imageView: ImageView?, context: Context?, resId: Int) = load(imageView, context, resId)

    @JvmStatic
    fun loadResourceImage(imageView: ImageView?, resId: Int) = load(imageView, null, resId)

    @JvmStatic
    fun loadImageResource(imageView: ImageView?, context: Context?, resId: Int) = load(imageView, context, resId)

    @JvmStatic
    fun loadDrawable(imageView: ImageView?, resId: Int) = load(imageView, null, resId)

    @JvmStatic
    fun loadDrawable(imageView: ImageView?, context: Context?, resId: Int) = load(imageView, context, resId)

    /** [url] with [holderId] while loading or on failure, corners of [imgRadiusDp]. */
    @JvmStatic
    fun loadImage(iv: ImageView?, context: Context?, url: String?, holderId: Int, imgRadiusDp: Int) =
        load(iv, context, url, holderId, px(imgRadiusDp))

    @JvmStatic
    fun loadImage(iv: ImageView?, context: Context?, resId: Int) = load(iv, context, resId)

    @JvmStatic
    fun loadImage(iv: ImageView?, context: Context?, url: String?, placeholder: Int?, widthDp: Int, radiusDp: Int) =
        load(iv, context, url, placeholder ?: 0, px(radiusDp), px(widthDp))

    @JvmStatic
    fun loadBitmap(iv: ImageView?, context: Context?, bitmap: Bitmap?) = load(iv, context, bitmap)

    @JvmStatic
    fun loadImageWithDefaults(iv: ImageView?, context: Context?, url: String?, placeholder: Int, radiusDp: Int = 0) =
        load(iv, context, url, placeholder, px(radiusDp))

    /** [url] with [defaultResId] while loading or on failure, corners of [roundedCorners] pixels. */
    @JvmStatic
    fun loadImageSafe(imageView: ImageView?, context: Context?, url: String?, defaultResId: Int, roundedCorners: Int) =
        load(imageView, context, url, defaultResId, roundedCorners)

    @JvmStatic
    fun loadImageSafeWithDefaults(imageView: ImageView?, context: Context?, url: String?) = load(imageView, context, url)

    @JvmStatic
    fun loadImageSafeWithDefaults(imageView: ImageView?, context: Context?, url: String?, placeholder: Int?, widthDp: Int, radiusDp: Int) =
        load(imageView, context, url, placeholder ?: 0, px(radiusDp), px(widthDp))

    /** [imageUrl] cropped to [width] dp wide, corners of [radius] dp. */
    @JvmStatic
    fun loadTransformedImageWithDefaults(iv: ImageView?, context: Context?, imageUrl: String?, placeholderRes: Int = 0, width: Int = 0, radius: Int = 0) =
        load(iv, context, imageUrl, placeholderRes, px(radius), px(width))

    @JvmStatic
    fun loadCoverImage(iv: ImageView?, context: Context?, url: String?, placeholderRes: Int, width: Int, radius: Int) =
        loadTransformedImageWithDefaults(iv, context, url, placeholderRes, width, radius)

    @JvmStatic
    fun loadTransformedImage(imageView: ImageView?, context: Context?, url: String?, rounded: Int, placeholederDefault: Int, requestSize: Int = 0) =
        load(imageView, context, url, placeholederDefault, px(rounded), px(requestSize))

    /** [url] with corners of [radiusDp], fetched at [reqWidthPx] by [reqHeightPx]. */
    @JvmStatic
    fun loadRoundedImageWithDefaults(
        imageView: ImageView?, context: Context?, url: String?, radiusDp: Int = 0,
        placeholderSrc: Int = 0, reqWidthPx: Int = 0, reqHeightPx: Int = 0
    ) = load(imageView, context, url, placeholderSrc, px(radiusDp), reqWidthPx, reqHeightPx)

    @JvmStatic
    fun loadRoundedImgUrl(imageView: ImageView?, context: Context?, url: String?) =
        load(imageView, context, url, 0, px(8))

    /**
     * [url] with corners of [radiusDp] dp only where the flags say so: top left, top right,
     * bottom right, bottom left. [skipCache] fetches it again.
     */
    @JvmStatic
    fun loadRoundedImage(
        imageView: ImageView?, context: Context?, url: String?, radiusDp: Int, placeholder: Int, widthDp: Int,
        topLeft: Boolean, topRight: Boolean, bottomRight: Boolean, bottomLeft: Boolean, skipCache: Boolean
    ) = load(imageView, context, url, placeholder, px(radiusDp), px(widthDp), 0, booleanArrayOf(topLeft, topRight, bottomRight, bottomLeft), skipCache)

    @JvmStatic
    fun loadCornerImage(
        imageView: ImageView?, context: Context?, url: String?, radiusDp: Int, placeholder: Int, widthDp: Int,
        topLeft: Boolean, topRight: Boolean, bottomRight: Boolean, bottomLeft: Boolean, skipCache: Boolean
    ) = loadRoundedImage(imageView, context, url, radiusDp, placeholder, widthDp, topLeft, topRight, bottomRight, bottomLeft, skipCache)

    /** Loads [url] and marks the view selected when it is the chosen item. */
    @JvmStatic
    fun loadImageAndNotify(imageView: ImageView?, url: String?, selected: Boolean) {
        imageView?.isSelected = selected
        load(imageView, null, url)
    }
}

fun ImageView.loadResourceImage(context: Context?, resId: Int) = AppHelper.loadResourceImage(this, context, resId)

@JvmName("loadResourceImageOf")
fun loadResourceImage(imageView: ImageView?, context: Context?, resId: Int) = AppHelper.loadResourceImage(imageView, context, resId)

/** [url] at [width] dp wide with corners of [radius] dp and an optional placeholder. */
fun ImageView.loadImageSafeWithDefaults(context: Context?, url: String?, placeholder: Int? = null, width: Int = 0, radius: Int = 0) =
    AppHelper.loadImageSafeWithDefaults(this, context, url, placeholder, width, radius)

fun ImageView.loadBitmap(context: Context?, bitmap: Bitmap?) = AppHelper.loadBitmap(this, context, bitmap)

fun ImageView.loadImageSafe(context: Context?, url: String?, defaultResId: Int, roundedCorners: Int) =
    AppHelper.loadImageSafe(this, context, url, defaultResId, roundedCorners)

/** [url] with an optional placeholder, fetched no larger than [height] dp square. */
fun ImageView.transform(context: Context?, url: String?, placeholder: Int = 0, height: Int = 0) =
    AppHelper.loadRoundedImageWithDefaults(this, context, url, 0, placeholder, AppHelper.dpToPx(height.toFloat()).toInt(), AppHelper.dpToPx(height.toFloat()).toInt())

fun ImageView.loadImageSync(context: Context?, url: String?) = AppHelper.loadImageSafeWithDefaults(this, context, url)
