/*
 * Gathers app-wide helper functions on one object: a throttled toast, query parameters added to
 * request URLs, auto-play selection for the recommend list, text spans on TextViews, share
 * intents, file and storage utilities, image compression and banner click routing. The only
 * mutable state is the toast throttle pair, lastToastMessage and lastToastTime, which
 * showToastResource both reads and writes. The span helpers share one pattern. Each finds the
 * first occurrence of a target in the view's current text, copies that text into a
 * SpannableStringBuilder, adds a span over the match and writes the result back, so calls on the
 * same view build on one another. Several helpers use DqApplication.getApp() as their Context, so
 * the application object must exist before they run.
 */
package com.nornelix.daqiandy.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.StatFs
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.config.GameConfigCache
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.filmdetail.DialogOrTextAction
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.recommend.RecommendItemEventHandler
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.widgets.BezierEvaluator
import com.nornelix.daqiandy.widgets.NXHooldeView
import com.nornelix.daqiandy.widgets.ads.NativeAdsView
import com.hugewaves.vidiwave.R
import app.binding.RecommendFragmentBinding
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import app.util3.AppHelpers
import navigation.LiveTvNavigator
import app.logging2.AppHelper
import navigation.NavHelper
import app.store.HttpPrefs
import launcher.ActivityLauncher
import app.input.NumberUtil
import app.dispatch2.DispatchRunnable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommonUtils {
    /**
     * This field and lastToastTime form the throttle state for showToastResource. Both are updated
     * only when a toast is actually shown, so skipped calls never extend the quiet window.
     */
    var lastToastMessage: String = ""
    var lastToastTime: Long = 0L
    var toast: Toast? = null
    /**
     * Resolves the string resource against the application context and shows a long toast unless
     * the throttle blocks it. For example, after "A" is shown at t=0, "A" again at t=1000 is
     * skipped, "B" at t=1000 is shown, and "A" at t=3500 is shown again. A null id fails at the
     * `!!`, so callers must always pass a real resource id.
     */
    fun showToastResource(@StringRes messageResId: Int?) {
        val message = DqApplication.getApp().getString(messageResId!!)
        if (!TextUtils.isEmpty(message)) {
            val currentTime = System.currentTimeMillis()
            val interval = currentTime - lastToastTime
            // 500ms 内不重复提示，3s 内相同内容不重复提示
            if (interval >= 500L && (interval >= 3000L || message != lastToastMessage)) {
                Toast.makeText(DqApplication.getApp(), message, Toast.LENGTH_LONG).show()
                lastToastTime = currentTime
                lastToastMessage = message
            }
        }
    }
    val holder: CommonUtils = CommonUtils
    /**
     * Adds a fixed "c" value, a coarse timestamp and the current language to the URL. It delegates
     * to appendQueryParams, so any of these keys the URL already carries with a non-empty value
     * keeps its own value.
     */
    fun appendCommonParams(
        url: String
    ): String {
        // The timestamp is milliseconds divided by 600,000, so it only changes every ten minutes.
        // For example, 1,250,000 ms gives 2. The language falls back to "en-US" when HttpPrefs
        // holds none.
        val params: HashMap<String, String> = hashMapOf(
            ("c" to "f1"),
            ("timestamp" to "${System.currentTimeMillis() / (10 * 60_000L)}"),
            ("language" to (HttpPrefs.getLanguage()?.value ?: "en-US"))
        )
        return appendQueryParams(url, params)
    }

    /**
     * 在可见范围内找到第一个完全可见的推荐条目，若不是当前播放位置则切换播放
     * @param recyclerView
     * @param firstVisibleItemPosition
     * @param lastVisibleItemPosition
     */
    fun autoPlayVisibleItem2(
        recyclerView: RecyclerView,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int,
        recommendItemEventHandler: RecommendItemEventHandler,
    ) {
        // Child i of the RecyclerView is taken to be adapter position firstVisibleItemPosition +
        // i. For example, with first=4 and last=6, the children 0..2 map to positions 4..6.
        for (i in 0..(lastVisibleItemPosition - firstVisibleItemPosition)) {
            val root = recyclerView.getChildAt(i)
            val rootView = root.findViewById<View?>(R.id.ct_recommend_root)
            val adsView = root.findViewById<NativeAdsView>(R.id.adsView)
            AppHelper.logInfoTagged("adsView======" + adsView.visibility)
            // A row is a candidate only when it has the recommend root as a LinearLayout and its
            // ads view is not visible, so rows that are showing an ad are never auto-played.
            if (rootView != null && rootView is LinearLayout && adsView.visibility != View.VISIBLE) {
                // 完全可见时才选中播放item
                val visibleHeight = rootView.height
                var rate = 0f

                val rect = Rect()
                var isLocalVisible = rootView.getLocalVisibleRect(rect);
                // The rows lie side by side, so a row cut at either side is not fully visible.
                if (isLocalVisible && rect.width() == rootView.width) {
                    // The rate is the share of the row's height that is visible. It stays 0 when
                    // the row is offscreen or clipped sideways, so only a row that is fully
                    // uncovered reaches 1.
                    val localHeight = rect.bottom - rect.top
                    rate = localHeight * 1f / visibleHeight
                }
                // Only an exact 1.0 counts. A row that is 99% visible is passed over and the
                // search moves on to the next child.
                if (rate == 1f) { //play
                    val position = i+firstVisibleItemPosition
                    if (-1 != position) {
                        val vpFragment = recommendItemEventHandler.fragment
                        val curPlayerPos = vpFragment.currentPosition
                        AppHelper.logInfoTagged("AutoPlayUtils.onPlayListener====position===" + position+"  binding.rlvRecommend.isComputingLayout="+
                                (vpFragment.binding as RecommendFragmentBinding).recyclerView.isComputingLayout + " currentPlayerPosition==" + curPlayerPos)

                        // The switch is skipped when the fully visible row is already the playing
                        // one. post defers the change to a later run on the UI thread instead of
                        // doing it inside this call.
                        if (curPlayerPos != position) {
                            (vpFragment.binding as RecommendFragmentBinding).recyclerView.post {
                                // The switch puts the playing row back to its cover and plays this
                                // row's clip in its own row; it moves currentPosition on itself.
                                vpFragment.selectPosition = position
                                vpFragment.selectChildPosition = 0
                                DispatchRunnable(vpFragment, position, 5).run()
                            }

                            return
                        }
                    }
                    // Both returns stop at the first fully visible row, so rows below it are never
                    // considered even when no switch happens.
                    return
                }
            }
        }
    }
    /**
     * The rate is formatted with Locale.US to two decimals, so the decimal mark is always '.'
     * whatever the device locale. For example, 3.456 becomes "3.46" before RegionUtils adds the
     * money unit and the approx_price string wraps it.
     */
    fun setApproxPrice(textView: TextView, exchangeRate: Float) {
        textView.text = DqApplication.getApp().getString(
            R.string.approx_price,
            RegionUtils.formatMoneyUnit(
                DqApplication.getApp(),
                String.format(Locale.US, "%.2f", exchangeRate)
            )
        )
    }
    /**
     * Adds an NXHooldeView to parentLayout and moves it along a quadratic Bezier path from
     * startView's window position to endView's window position over 400 ms. Both positions come
     * from getLocationInWindow, so they are window coordinates, not coordinates relative to
     * parentLayout.
     */
    fun animateFlyToView(
        context: Context, parentLayout: ViewGroup, startView: View, endView: View
    ) {
        val nxHooldeView = NXHooldeView(context, null, 0)
        nxHooldeView.apply {
            setContext(context)

            val paint = Paint()
            paint.color = ContextCompat.getColor(context, R.color.download_view_circle)
            paint.isAntiAlias = true
            setPaint(paint)
            //设置开始位置View
            val startPosition = IntArray(2)
            startView.getLocationInWindow(startPosition)
            val start = Point(startPosition[0], startPosition[1])
            setStartPosition(start)

            //设置添加View到容器的位置
            parentLayout.addView(this)

            //获取终点数据
            val endPosition = IntArray(2)
            endView.getLocationInWindow(endPosition)
            val end = Point(endPosition[0], endPosition[1])
            setEndPosition(end)


            //属性动画
            startPoint?.let { start ->
                endPoint?.let { end ->
                    val controlPointX = (start.x + end.x) / 2
                    // The control point sits midway in x and 100 dp above the start in y, since
                    // densityDpi/160 converts dp to px. For example, at densityDpi 480 it lies 300
                    // px above start.y, which bends the path upward.
                    val controlPointY =
                        (start.y - context.resources.displayMetrics.densityDpi / 160f * 100f).toInt()
                    val controlPoint = Point(controlPointX, controlPointY)

                    val evaluator = BezierEvaluator()
                    evaluator.controlPoint = controlPoint
                    val valueAnimator =
                        ValueAnimator.ofObject(
                            evaluator,
                            start,
                            end
                        )
                    // The view itself receives each evaluated Point as an update listener. The
                    // animation only starts when the view reports both startPoint and endPoint as
                    // non-null.
                    valueAnimator.addUpdateListener(this)
                    valueAnimator.duration = 400
                    valueAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                        }

                    })
                    valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                    valueAnimator.start()
                }
            }
        }
    }

    /**
     * Returns hours, minutes and seconds as two-digit strings. Zero or negative input gives
     * "00","00","00". For example, 125 s gives "00","02","05", and 3725 s gives hours 1, minute
     * (3725-3600)/60=2 and sec 5, that is "01","02","05".
     */
    fun splitDuration(totalSeconds: Long): Array<String> {
        val parts = arrayOf("", "", "")
        if (totalSeconds <= 0) {
            parts[0] = "00"
            parts[1] = "00"
            parts[2] = "00"
            return parts
        } else {
            val hours = (totalSeconds / 3600).toInt()
            val minutes = (totalSeconds / 60).toInt()
            val seconds = (totalSeconds % 60).toInt()


            // minutes here is the total number of minutes, so this branch covers anything under
            // one hour. Longer values are split again after the whole hours are removed.
            if (minutes < 60) {
                parts[0] = "00"
                parts[1] = padTwoDigits(minutes)
                parts[2] = padTwoDigits(seconds)
                return parts
            } else {
                val hour = hours
                parts[0] = padTwoDigits(hour)
                val minute = (totalSeconds - hour * 3600) / 60
                val sec = totalSeconds - hour * 3600 - minute * 60
                parts[1] = padTwoDigits(minute.toInt())
                parts[2] = padTwoDigits(sec.toInt())
                return parts
            }
        }
    }


    /**
     * Does nothing when notifications are already enabled. Otherwise it opens this app's
     * notification settings page. context.startActivity is called without FLAG_ACTIVITY_NEW_TASK,
     * so the caller is expected to pass an Activity context.
     */
    fun openNotificationSettings(context: Context) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // 跳转到通知设置页面
            val intent = Intent()
            // From Android O the public settings action with EXTRA_APP_PACKAGE is used. Older
            // versions get the raw action string together with the "app_package" and "app_uid"
            // extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            context.startActivity(intent)
        }
    }


    /**
     * Bolds only the first occurrence of substring. When it is absent the text is left untouched,
     * and any exception while building the span is swallowed, leaving the old text in place.
     */
    fun boldSubstring(textView: TextView, substring: String) {
        val text = textView.text
        val startIndex = text.indexOf(substring)
        if (startIndex == -1) {
            return
        }
        val endIndex = startIndex + substring.length
        try {
            // When the current text is already Spanned, the builder copies its spans. Earlier span
            // helpers on the same view therefore keep their effect.
            val spannableString = SpannableStringBuilder(text)
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(
                boldSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
        } catch (ex: Exception) {
            val errorMsg = ex.localizedMessage
        }
    }


    /** Colours [target] in [textView]; the span helpers' name for [colorSubstring]. */
    fun setColorSpan(normal: Int, isSelected: Int, textView: TextView, target: String) =
        colorSubstring(normal, isSelected, textView, target)

    /** Bolds [substring] in [textView]; the span helpers' name for [boldSubstring]. */
    fun setStyleSpan(textView: TextView, substring: String) = boldSubstring(textView, substring)

    /** Makes [substring] tappable; [onClick] gets the text view, as [setClickableSubstring] does. */
    fun setClickSpan(
        textView: TextView, substring: String, isSelected: Int, isUnderlined: Boolean,
        onClick: (TextView?) -> Unit,
    ) = setClickableSubstring(textView, substring, isSelected, isUnderlined) { onClick(textView) }

    /**
     * Sets the whole text to the normal colour before searching, so that colour applies even when
     * target is missing. isSelected is the colour int used for the first match only.
     */
    fun colorSubstring(normal: Int, isSelected: Int, textView: TextView, target: String) {
        textView.setTextColor(normal)
        val text = textView.text
        val startIndex = text.indexOf(target)
        if (startIndex == -1) {
            return
        }
        val endIndex = startIndex + target.length
        try {
            val spannableString = SpannableStringBuilder(text)
            val colorSpan = ForegroundColorSpan(isSelected)
            spannableString.setSpan(
                colorSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
        } catch (ex: Exception) {
            val errorMsg = ex.localizedMessage
        }

    }

    /**
     * Same search and fallbacks as colorSubstring, but the match gets both the colour span and a
     * bold span over the same range.
     */
    fun colorAndBoldSubstring(
        normal: Int, isSelected: Int, textView: TextView, target: String
    ) {
        textView.setTextColor(normal)
        val text = textView.text
        val startIndex = text.indexOf(target)
        if (startIndex == -1) {
            return
        }
        val endIndex = startIndex + target.length
        try {
            val spannableString = SpannableStringBuilder(text)
            val colorSpan = ForegroundColorSpan(isSelected)
            spannableString.setSpan(
                colorSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(
                boldSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
        } catch (ex: Exception) {
            val errorMsg = ex.localizedMessage
        }

    }

    /**
     * Sizes the first occurrence of substring only. The second argument of AbsoluteSizeSpan, true,
     * makes size a dp value rather than pixels.
     */
    fun setSubstringSize(size: Int, textView: TextView, substring: String) {
        val text = textView.text
        val startIndex = text.indexOf(substring)
        if (startIndex == -1) {
            return
        }
        val endIndex = startIndex + substring.length
        try {
            val spannableString = SpannableStringBuilder(text)
            val sizeSpan = AbsoluteSizeSpan(size, true)
            spannableString.setSpan(
                sizeSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
        } catch (ex: Exception) {
            val errorMsg = ex.localizedMessage
        }

    }

    /**
     * Attaches a ClickableLinkSpan built from callback, colour and underline flag to the first
     * occurrence of substring. Nothing is changed when the substring is missing.
     */
    fun setClickableSubstring(
        textView: TextView,
        substring: String,
        isSelected: Int,
        isUnderlined: Boolean,
        callback: () -> Unit,
    ) {
        val text = textView.text
        val startIndex = text.indexOf(substring)
        if (startIndex == -1) {
            return
        }
        val endIndex = startIndex + substring.length
        try {
            val spannableString = SpannableStringBuilder(text)
            val linkSpan = ClickableLinkSpan(callback, isSelected, isUnderlined)
            spannableString.setSpan(linkSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The text must be set before the movement method so that the span exists when
            // LinkMovementMethod starts handling touches on the view.
            textView.highlightColor = ContextCompat.getColor(
                textView.context,
                R.color.transparent
            ) // 去掉点击时的灰色背景
            textView.text = spannableString
            textView.movementMethod = LinkMovementMethod.getInstance() // 需要设置，否则无法响应点击
        } catch (ex: Exception) {
            val errorMsg = ex.localizedMessage
        }

    }

    /**
     * A negative desH hands the full text to transfer and returns. Otherwise part1 is cut to desH
     * characters and part2 is appended, but only when part1 is longer than desH. The optional
     * substitution may replace the joined text.
     */
    fun setEllipsizedText(
        desH: Int,
        textView: TextView,
        callback: DialogOrTextAction,
        transfer: ViewActionCallback,
        text: CharSequence,
        part1: CharSequence,
        part2: CharSequence,
        substitution: ((Boolean, CharSequence, CharSequence, Int) -> CharSequence?)?,
    ) {
        if (desH < 0) {  //传入负数时直接展开
            transfer(text)
            return
        }
        var finalBneg: CharSequence
        finalBneg = part1
        // For example, part1 "abcdef", desH 3 and part2 "..." give "abc...". With desH 6 or more,
        // part1 is shown unchanged and part2 is not added.
        if (desH < part1.length) {
            finalBneg = part1.subSequence(0, desH).toString() + part2
            substitution?.invoke(true, finalBneg, part2, desH)?.let { finalBneg = it }
        }
        textView.text = finalBneg

        // The callback receives the text as the TextView now holds it, which may differ from
        // finalBneg once the view has applied its own text handling.
        val sub = textView.text
        callback(sub)
    }

    /**
     * Shows an install hint and returns when the target app is missing. Otherwise it sends an
     * ACTION_SEND intent limited to that package.
     */
    fun shareToTwitter(context: Context, text: String?) {
        if (!CommonUtils.isAppInstalled(context, ShareAppType.Twitter)) {
            AppHelpers.showToastDirectIfNotEmpty(
                context, String.format(
                    context.getString(R.string.share_install_tip), "Twitter"
                )
            )
            return
        }
        val intent = Intent()// 创建Intent对象
        intent.action = Intent.ACTION_SEND// 设置Intent action属性
        // With a null text the intent carries neither an extra nor a MIME type.
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text)// 设置Intent extra属性
            intent.type = "text/plain"// 设置Intent type属性
        }
        intent.setPackage("com.twitter.android")// 设置Intent package属性(要打开的app包名)
        context.startActivity(intent)
    }

    fun shareToWhatsApp(context: Context, text: String?) {
        if (!CommonUtils.isAppInstalled(context, ShareAppType.WhatsApp)) {
            AppHelpers.showToastDirectIfNotEmpty(
                context, String.format(
                    context.getString(R.string.share_install_tip), "WhatsApp"
                )
            )
            return
        }
        val intent = Intent()// 创建Intent对象
        intent.action = Intent.ACTION_SEND// 设置Intent action属性
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text)// 设置Intent extra属性
            intent.type = "text/plain"// 设置Intent type属性
        }
        intent.setPackage("com.whatsapp")// 设置Intent package属性(要打开的app包名)
        context.startActivity(intent)
    }


    /**
     * Unlike the two sibling methods, the text/plain type is always set, even for a null text. A
     * failure to start the activity is caught and logged instead of thrown.
     */
    fun shareToInstagram(context: Context, text: String?) {
        if (!CommonUtils.isAppInstalled(context, ShareAppType.Instagram)) {
            AppHelpers.showToastDirectIfNotEmpty(
                context, String.format(
                    context.getString(R.string.share_install_tip), "Instagram"
                )
            )
            return
        }
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
                setPackage("com.instagram.android")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps each ShareAppType to its package name and asks the PackageManager for it. A
     * NameNotFoundException means the app is not installed, and no other exception is caught.
     */
    fun isAppInstalled(context: Context, type: ShareAppType): Boolean {
        val packageName: String = when (type) {
            ShareAppType.WhatsApp -> "com.whatsapp"
            ShareAppType.Facebook -> "com.facebook.katana"
            ShareAppType.Twitter -> "com.twitter.android"
            ShareAppType.Instagram -> "com.instagram.android"
            ShareAppType.Telegram -> "org.telegram.messenger"
        }

        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * RegionUtils formats the integer amount with the region's money unit, using the application
     * context.
     */
    fun setPriceText(textView: TextView, value: Int) {

        textView.text = RegionUtils.getMoneyUnit(value, DqApplication.getApp())
    }

    /**
     * Shrinks each known currency symbol to 70% of the text size. Each indexOf finds only the
     * first occurrence, so every symbol is resized at most once per call.
     */
    fun setPriceWithSmallSymbol(textView: TextView, value: Int) {
        val displayText = RegionUtils.getMoneyUnit(value, DqApplication.getApp())
        val spannableString = SpannableString(displayText)
        val smallerSize = 0.7f // 或者设为 0.8f，看样式需求
        // 巴西货币 R$
        val brIndex = displayText.indexOf("R$")
        if (brIndex != -1) {
            spannableString.setSpan(
                RelativeSizeSpan(smallerSize),
                brIndex,
                brIndex + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 美元 $
        val usdIndex = displayText.indexOf("$")
        if (usdIndex != -1) {
            spannableString.setSpan(
                RelativeSizeSpan(smallerSize),
                usdIndex,
                usdIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 孟加拉币 ৳
        val bdIndex = displayText.indexOf("৳")
        if (bdIndex != -1) {
            spannableString.setSpan(
                RelativeSizeSpan(smallerSize),
                bdIndex,
                bdIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 卢比 Rs.
        val pkrIndex = displayText.indexOf("Rs.")
        if (pkrIndex != -1) {
            spannableString.setSpan(
                RelativeSizeSpan(smallerSize),
                pkrIndex,
                pkrIndex + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 卢比 ₹
        val inrIndex = displayText.indexOf("₹")
        if (inrIndex != -1) {
            spannableString.setSpan(
                RelativeSizeSpan(smallerSize),
                inrIndex,
                inrIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
    }


    /**
     * Encodes the bitmap as a JPEG at quality 100 and returns it as Base64. The result is null for
     * a null bitmap or an IOException, and the finally block closes the stream in every case.
     */
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                baos.flush()
                baos.close()
                val bitmapBytes = baos.toByteArray()
                // Base64.DEFAULT inserts line breaks into long output, so callers that need a
                // single line must strip them.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (baos != null) {
                    baos.flush()
                    baos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Splits the list into groups of perGroup items, in order. A null or empty list, or perGroup
     * of 0 or less, gives an empty result. A list no longer than perGroup comes back as one group,
     * the list itself.
     */
    fun chunkList(perGroup: Int, list: List<*>?): ArrayList<List<*>> {
        val result = ArrayList<List<*>>()
        if (list == null || list.isEmpty() || perGroup <= 0) return result

        val size = list.size
        if (size <= perGroup) {
            // 如果列表大小小于或等于每组大小
            result.add(list) // 直接将整个列表添加到结果中
        } else {
            // Ceiling division. For example, 7 items with perGroup 3 give loopSize 3 and the
            // groups [0,3), [3,6) and [6,7).
            val loopSize =
                if (size % perGroup == 0) size / perGroup else size / perGroup + 1 // 计算分组后的循环大小

            for (i in 0 until loopSize) { // 遍历分组大小
                val _list = if (i < loopSize - 1) { // 切分每组的结束位置
                    // subList returns views of the input, so changing the source list afterwards
                    // affects the groups.
                    list.subList(i * perGroup, (i + 1) * perGroup)
                } else {
                    list.subList(i * perGroup, list.size)
                }
                result.add(_list) // 将每个分组添加到结果中
            }
        }

        return result
    }


    fun getAudioFocusHelper(): AudioFocusHelper = AudioFocusHelper.instance

    /**
     * Parses the receiver as a JSON object and hands it to extractTypedValue. Invalid JSON is
     * logged and yields null.
     */
    fun String.parseJsonValue(): Any? {
        return try {
            val jsonObject = JSONObject(this) // 尝试解析 JSON
            jsonObject.extractTypedValue()
        } catch (e: JSONException) {
            e.printStackTrace()
            null // 解析失败返回 null
        }
    }

    /**
     * The when subject is Int's primitive class, so the Int branch is taken and
     * getInt("movieType") is returned. A missing or non-numeric key raises a JSONException, which
     * is logged and yields null.
     */
    fun JSONObject.extractTypedValue(): Any? {
        return try {
            when (Int::class.javaPrimitiveType) {
                Int::class.javaPrimitiveType -> getInt("movieType")
                Boolean::class.javaPrimitiveType -> getBoolean("movieType")
                String::class.java -> getString("movieType")
                Double::class.javaPrimitiveType -> getDouble("movieType")
                JSONObject::class.java -> getJSONObject("movieType")
                JSONArray::class.java -> getJSONArray("movieType")
                Long::class.javaPrimitiveType -> getLong("movieType")
                else -> null // 不支持的类型返回 null
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Adds each pair only when the URL has no non-empty value for that key, so existing parameters
     * win. Any parse failure returns the URL unchanged. HashMap iteration order decides the order
     * of the added parameters.
     */
    fun appendQueryParams(url: String, params: HashMap<String, String>): String {
        return try {
            val uri = url.toUri()
            val builder = uri.buildUpon()
            params.entries.forEach { (key, value) ->
                // 避免覆盖原地址已存在的参数（可按需改成覆盖）
                if (uri.getQueryParameter(key).isNullOrEmpty()) {
                    builder.appendQueryParameter(key, value)
                }
            }
            builder.toString()
        } catch (e: Exception) {
            // 如果解析失败，返回原地址以免影响后续逻辑
            url
        }
    }

    /**
     * Pads only 0..9 with a leading zero. For example, 7 gives "07", while 12 and -5 stay "12" and
     * "-5".
     */
    fun padTwoDigits(value: Int): String {
        return if (value in 0..9) "0$value" else "$value"
    }

    /**
     * 二分查找：在拼接 opsis 后仍能在 trunc 行内放下的最长前缀长度
     *
     * @return 整段文本都能放下时返回文本长度，找不到合适位置时返回 -1
     */
    fun findTruncateIndex(textView: TextView,
                          text: CharSequence,
                          opsis: CharSequence,
                          trunc: Int,
                          ellipsisTransform: ((Boolean, CharSequence, CharSequence, Int) -> CharSequence?)?
    ): Int {
        // 二分查找：在 [0, length] 区间里找“最大可显示前缀长度”，即可显示trunc行的前缀的最大长度
        val memo = mutableMapOf<Int, Int>()

        // 具体计算某N长度前缀 (+opsis) 的行数，结果缓存在 memo 中
        var count = 0
        // 复用 TextView 做测量（字体统一、避免每次 new 导致的性能与内存压力）
        fun measureLineCount(prefixLen: Int): Int {
            // Each prefix length is measured once and then reused from memo. Every measurement
            // overwrites the TextView's text, so after the search the view shows the last measured
            // prefix unless the full text fitted.
            return memo.getOrPut(prefixLen) {
                count++
                val prefix = text.subSequence(0, prefixLen).toString()
                // The line count is measured on the prefix plus opsis, and through
                // ellipsisTransform when one is given, so that the ellipsis itself is counted in
                // the lines it takes.
                val temp = prefix + opsis
                val transformed = ellipsisTransform?.invoke(true, temp, opsis, prefixLen)
                textView.text = transformed ?: temp
                // lineCount depends on the view's current layout, which is why the method gives up
                // when layout is null.
                textView.lineCount
            }
        }
        // Without a layout no line count can be measured, so -1 is returned before any text is
        // changed.
        if (textView.layout == null) return -1
        // 如果整个文本就能放下，直接显示全文
        if (measureLineCount(text.length) <= trunc) {
            // When everything fits in trunc lines, the full text without opsis is restored and its
            // length returned.
            textView.text = text
            return text.length
        }
        var left = 0;
        var right = text.length
        // The search looks for the length mid where mid characters plus opsis fill exactly trunc
        // lines and one more character spills onto line trunc+1. For example, with trunc 2, a mid
        // measuring 2 lines whose mid+1 measures 3 lines is returned.
        while (left <= right) {
            val mid = (left + right) / 2  // 中间的位置
            val count = measureLineCount(mid)
            if (count < trunc) {
                left = mid + 1
            } else if (count == trunc) {
                val afterLeft = measureLineCount(mid + 1)
                // When mid+1 jumps past trunc+1 lines, there is no clean break point and -1 is
                // returned. When mid+1 still fits in trunc lines, the search moves right.
                if (afterLeft >= trunc + 1) return if (afterLeft == trunc + 1) mid else -1
                left = mid + 1
            } else {
                right = mid - 1
            }
        }
        // Reached when no length produces exactly trunc lines followed by a spill, for example
        // when even the empty prefix plus opsis needs more than trunc lines.
        return -1

    }

    /** Unpacks a downloaded game package into destDir, keeping its folders; true once every entry is written. */
    fun unZip(zipPath: String, destDir: String): Boolean {
        // The stream is closed by use on every exit. Any IOException, whether from opening,
        // reading or the path check, propagates to the caller instead of returning false.
        java.util.zip.ZipInputStream(FileInputStream(zipPath)).use { zip ->
            val root = File(destDir).canonicalPath
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(destDir, entry.name)
                val outPath = out.canonicalPath
                // Both paths are canonicalised, so an entry whose name leads out of destDir, for
                // example with "../", is rejected with an IOException. Entries written before it
                // remain on disk.
                if (outPath != root && !outPath.startsWith(root + File.separator)) throw IOException("zip entry outside $destDir: ${entry.name}")
                if (entry.isDirectory) out.mkdirs() else {
                    out.parentFile?.mkdirs()
                    // Parent folders are created first, because a file entry can appear without
                    // its own directory entry. An existing file at the same path is overwritten.
                    out.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
        // Only reached after every entry is written, so this method never returns false.
        return true
    }

    /**
     * Deletes the directory tree depth-first and returns false when the path is not an existing
     * directory. The first file or subdirectory that cannot be removed stops the walk, and the
     * directory itself is deleted only when everything beneath it succeeded.
     */
    fun deleteDirectory(filePath: String): Boolean {
        var filePath = filePath
        var flag = false
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator
        }
        val dirFile = File(filePath)
        if ((!dirFile.exists()) || (!dirFile.isDirectory)) {
            return false
        }
        flag = true
        val files = dirFile.listFiles()
        //遍历删除文件夹下的所有文件(包括子目录)
        for (i in files.indices) {
            if (files[i].isFile) {
                //删除子文件，当且仅当文件存在且是文件时删除
                val file = File(files[i].absolutePath)
                // A child that vanished or changed type since listing counts as a failure and
                // stops the loop.
                flag = if (file.isFile && file.exists()) file.delete() else false //for循环一旦中断后面循环就不能继续运行
                if (!flag) break
            } else {
                flag = deleteDirectory(files[i].absolutePath)
                if (!flag) break
            }
        }
        if (!flag) return false
        //最后删除当前文件夹
        return dirFile.delete()
    }

    /**
     * Deletes every file below the path but keeps the path itself and all subdirectories. The
     * existence check does not require a directory. It returns true only when every file was
     * removed, and like deleteDirectory it stops at the first failure.
     */
    fun clearDirectory(filePath: String): Boolean {
        var filePath = filePath
        var flag = false
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator
        }
        val dirFile = File(filePath)
        if (!dirFile.exists()) {
            return false
        }
        flag = true
        val files = dirFile.listFiles()
        //遍历删除文件夹下的所有文件(不删除子目录本身)
        for (i in files.indices) {
            if (files[i].isFile) {
                //删除子文件，当且仅当文件存在且是文件时删除
                val file = File(files[i].absolutePath)
                flag = if (file.isFile && file.exists()) file.delete() else false //for循环一旦中断后面循环就不能继续运行
                if (!flag) break
            } else {
                flag = clearDirectory(files[i].absolutePath)
                if (!flag) break
            }
        }
        return if (!flag) false else true
    }

    /**
     * Divides the byte count by 1024³ and prints two decimals in Locale.US. For example,
     * 1,610,612,736 gives "1.50 GB".
     */
    fun formatGigabytes(thousand: Long): String {
        return String.format(
            Locale.US,
            "%.2f GB",
            thousand.toDouble() / (1024 * 1024 * 1024)
        )
    }

    /**
     * Writes a JPEG copy of the image at srcUri into cacheDir, aiming for targetBytes. A first
     * pass reads only the bounds, a second decodes with a power-of-two sample size, and then
     * quality is lowered until the file is small enough. A decode failure throws IOException.
     */
    @Throws(IOException::class)
    fun compressImage(context: Context, srcUri: Uri, targetBytes: Long): File {
        val resolver = context.contentResolver
        // 1) 读宽高
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it, null, opts) }
        val (w, h) = opts.outWidth to opts.outHeight
        // The sample doubles while both half sides, divided by sample, are still at least 1080.
        // For example, 4000x3000 has halves 2000 and 1500, which gives sample 2 and decodes to
        // about 2000x1500. Images with both sides at or under 1080 keep sample 1.
        var sample = 1; val maxSide = 1080
        if (w > maxSide || h > maxSide) {
            val halfW = w / 2; val halfH = h / 2
            while (halfW / sample >= maxSide && halfH / sample >= maxSide) sample *= 2
        }
        // 2) 解码
        opts.inSampleSize = sample; opts.inJustDecodeBounds = false
        val bmp = resolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it, null, opts) }
            ?: throw IOException("Decode bitmap failed")

        // 3) 压缩并写文件
        val out = File(context.cacheDir, "compress_" + System.currentTimeMillis() + ".jpg")
        // 压到目标大小：简单线性降低质量
        var quality = 90
        // The same file is rewritten at qualities 90, 80 and so on down to 30. The loop stops as
        // soon as the file is within targetBytes or after the pass at 30, so the result may still
        // exceed the target.
        do {
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            quality -= 10
        } while (out.length() > targetBytes && quality > 20)
        // The bitmap is recycled here, so only the returned file outlives the call.
        bmp.recycle()
        return out
    }

    /**
     * Free bytes on the volume holding the app's external files directory. It returns 0 when that
     * directory is unavailable or StatFs fails.
     */
    fun getAvailableExternalStorage(): Long {
        val path = DqApplication.getApp().getExternalFilesDir(null)?.path
        if (path != null) {
            try {
                return StatFs(path).availableBytes
            } catch (e: Exception) {
                e.printStackTrace()
                return 0L
            }
        }
        return 0L
    }

    /**
     * Total size of the same volume, with the same fallback of 0.
     */
    fun getTotalExternalStorage(): Long {
        val path = DqApplication.getApp().getExternalFilesDir(null)?.path
        if (path != null) {
            try {
                return StatFs(path).totalBytes
            } catch (e: Exception) {
                e.printStackTrace()
                return 0L
            }
        }
        return 0L
    }

    /**
     * Returns the available() count of a stream opened on the file. A missing file is created
     * empty and gives 0, so the call has the side effect of creating the file.
     */
    @JvmStatic
    fun getFileAvailableBytes(file: File): Long {
        var size: Long = 0
        if (file.exists()) {
            size = FileInputStream(file).use { it.available().toLong() }
        } else {
            file.createNewFile()
        }
        return size;
    }

    /**
     * Adds file lengths recursively through subdirectories. Any exception is logged and the sum
     * gathered so far is returned.
     */
    fun getDirectorySize(file: File): Long {
        var size = 0L;
        try {
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                if (fileList[i].isDirectory) {
                    size = size + getDirectorySize(fileList[i]);
                } else {
                    size += fileList[i].length();
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * Scales by 1024 to the first unit under 1024 and rounds to two places with BigDecimal mode 4
     * (ROUND_HALF_UP). size must not be null, and anything under 1024 bytes gives "0KB".
     */
    @JvmStatic
    fun formatFileSize(size: Long?): String {
        val divisor: Long = 1024
        // The Long division truncates before the conversion to double. For example, 1536 bytes
        // gives 1.0 KB and so "1.00KB", not "1.50KB".
        val kiloBytes = (size!! / divisor).toDouble()
        if (kiloBytes < 1) {
            return "0KB"
        }
        val megaBytes = kiloBytes / 1024.0
        if (megaBytes < 1) {
            return BigDecimal(kiloBytes.toString()).setScale(2, 4)
                .toPlainString() + "KB"
        }
        val gigaBytes = megaBytes / 1024.0
        if (gigaBytes < 1) {
            return BigDecimal(megaBytes.toString()).setScale(2, 4)
                .toPlainString() + "MB"
        }
        val teraBytes = gigaBytes / 1024.0
        if (teraBytes < 1) {
            return BigDecimal(gigaBytes.toString()).setScale(2, 4)
                .toPlainString() + "GB"
        }
        // The TB branch builds the BigDecimal from the double directly, while the smaller units go
        // through the double's string form.
        return BigDecimal(teraBytes).setScale(2, 4)
            .toPlainString() + "TB"
    }


    /**
     * Opens the URL with ACTION_VIEW. Any failure, such as no matching activity, is shown as a
     * toast of the exception message.
     */
    fun openUrl(context: Context, urlStr: String) {
        try {
            val uri = Uri.parse(urlStr)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // FLAG_ACTIVITY_NEW_TASK lets this run from a non-Activity context such as the
            // application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (e: Exception) {
            AppHelpers.showToastDirectIfNotEmpty(context, e.message.toString())


        }
    }

    /**
     * The VIP help's subscription tip: opens the store's subscription page, where a subscription
     * bought in the store is managed or cancelled.
     */
    fun goSubscriptionHelp(context: Context) =
        openUrl(context, "https://play.google.com/store/account/subscriptions")

    // 把文件名中的非法字符替换为下划线
    fun replaceIllegalFileChars(name: String?): String? {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(name)) {
            return name
        }
        var result = name!!
        val illegalChars = arrayOf("/", "\\", ":", "*", "\uff1f", "\"", "<", ">", "|", " ", "+")
        // Replaces every occurrence of each of the 11 listed characters, including the space, '+'
        // and the full-width question mark. For example, "a b:c" becomes "a_b_c".
        for (i in 0 until 11) {
            result = result.replace(illegalChars[i], "_")
        }
        return result
    }

    /** The "contentType" of a push's ext params (a JSON object); null when it has none. */
    fun parseJsonValue(json: String): Int? =
        JSONObject(json).let { if (it.has("contentType")) it.getInt("contentType") else null }

    // 判断字符串是否为 JSON 对象或 JSON 数组
    fun isJson(text: String?): Boolean {
        // Null or empty text is not JSON. Otherwise the text passes if it parses as an object, or
        // failing that, as an array.
        if (text != null && text.length != 0) {
            try {
                JSONObject(text)
            } catch (e: JSONException) {
                try {
                    JSONArray(text)
                } catch (e1: JSONException) {
                    return false
                }
            }
            return true
        }
        return false
    }


    /**
     * Cancels the countdown helper stored in the view's tag, drops its timer and releases it.
     */
    fun cancelCountDown(btCountDown: TextView) {
        val helper = btCountDown.getTag(R.id.tag_count_down_timer) as? TextViewCountDownHelper
        if (helper != null) {
            helper.timer?.cancel()
            helper.timer = null
            helper.release()
        }
        // The tag is cleared even when there was no helper, so a second call finds nothing and
        // does nothing.
        btCountDown.setTag(R.id.tag_count_down_timer, null)

    }

    /**
     * Routes a banner tap by redirectType. Values with no branch, and a null item, do nothing.
     */
    fun handleBannerClick(context: Context, item: BannerBean?) {
        when (item?.redirectType) {
            1 -> {
                val redirectUrl = item?.redirectUrl ?: return
                AppHelper.logInfoTagged("BannerClickUtil===1==11===" + redirectUrl)
                val language = HttpPrefs.getLanguage()?.value ?: "en-US"
                // "#locale" in the URL is replaced with the current language, "en-US" by default,
                // before UrlHelper fills the other placeholders.
                val url = redirectUrl.replace("#locale", language)
                AppHelper.logInfoTagged("BannerClickUtil===1==222===" + url)

                val text = UrlHelper.replaceUrlPlaceholders(context, url)

                VipPageCallbacks.openWebView(context, text)
            }

            2 -> {
                item?.redirectUrl?.let { redirectUrl ->
                    val text = UrlHelper.replaceUrlPlaceholders(context, redirectUrl)
                    text?.let {
                        try {
                            // Type 2 opens the resolved URL outside the app with ACTION_VIEW. A
                            // failure is only logged.
                            val uri = Uri.parse(text)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            3 -> {
                // A movieType of 4 opens the short-video screen. Any other type opens the video
                // screen from the start, and playerRelease is true when the banner has no
                // videoUrl.
                item?.redirectId?.let { redirectId ->
                    if (item?.movieType == 4) {  //新短剧
                        NavHelper.openShortVideo(
                            context = context, filmId = redirectId.toLong()
                        )
                    } else {
                        // inputType tags the launch with "206_" followed by the banner id.
                        VideoContentLauncher.startVideoActivity(
                            context,
                            filmId = redirectId.toLong(),
                            isFull = false,
                            episodeId =0L,
                            currentPosition = 0L,
                            playerRelease = item?.videoUrl.isNullOrEmpty(),
                            homeOpen = 0,
                            historyTime =0L,
                            historyResolution =0,
                            historyLanguageId =0,
                            inputType = "206_" + item?.id,
                            needBuy = false
                        )
                    }
                }
            }
            4 -> {
                if (item?.redirectId != null) {
                    NumberUtil.openCricketContent(
                        context, item?.redirectId
                    )
                }
            }
            7 -> {
                ActivityLauncher.startPremiumPurchase(context, 2, null)
            }
            8 ->{
                item?.redirectId?.let {
                    LiveTvNavigator.openLiveTv(it.toLong(), context)
                }
            }
            9 ->{
                val gameInfo = item?.gameInfo
                val gameId = gameInfo?.id
                if (gameInfo != null && gameId != null) {
                    // The game id is saved to GameConfigCache before the game page starts.
                    AppHelper.putLongValue(GameConfigCache.cache, GameConfigCache.gameCenterTidKey, gameId.toLong())
                    GameWebViewActivity.start(context, gameInfo)
                }
            }
            10 ->{
                NetConfigCache.getInviteEarnMoneyConfigCache(null)?.let {
                    // The invite URL is the current server's invite domain plus the configured
                    // path. Nothing happens when no invite config is cached.
                    val url = ServerUrlCache.getCurrentServer().createInviteDomain()+it.path
                    VipPageCallbacks.openInviteWebView(context, url)
                }
            }
            11 ->{
                item?.redirectId?.let {
                    NavHelper.openSportLive(context, it.toLong(), 2, 0)
                }
            }
        }
    }

    /**
     * Reads the SIZE column for the content URI through the content resolver, and the cursor is
     * closed by use.
     */
    @Throws(IOException::class)
    fun getContentUriSize(
        context: Context, uri: Uri,
    ): Long {
        val proj = arrayOf(OpenableColumns.SIZE)
        context.contentResolver.query(uri, proj, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idx = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)
                return cursor.getLong(idx)
            }
        }
        // Reached when the query returns no cursor or no row, so an unknown size reads as 0.
        return 0L
    }


}
