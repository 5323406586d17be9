/*
 * Builds one of two different popups, depending on the constructor. The context-only form slides
 * up from the bottom and keeps a main-looper Handler, a progress bar, a cover image and a title.
 * The activity-and-callback form fills the screen with a list of cast devices, and keeps the
 * callback, the list, its adapter and the no-device and loading views. The same four fields hold
 * these different objects in each form. showResult only works on the first form, because it casts
 * the first field to Handler. onItemClick only works on the second form, because it casts the
 * callback field.
 */
package app.listener

import app.adapter.CastDeviceAdapter as CastScreenDeviceAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cast.OnCastPopupCallback
import com.nornelix.base.dialog.DialogClickListener
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.ui.ads.TaskCountDownTimer as AdCountDownTimer
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailViewModel2
import com.nornelix.daqiandy.ui.filmdetail.LanguageSelectCallback
import com.nornelix.daqiandy.ui.filmdetail.SpanClickHandler
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.fragment.GridSpacingItemDecoration
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiModeTouchListener
import com.nornelix.daqiandy.widgets.FlatProgressBar
import com.hugewaves.vidiwave.R
import com.mbridge.msdk.config.dynamic.utils.MainThreadStep
import compat.ColorCompat
import com.chad.library.adapter.base.BaseQuickAdapter as QuickAdapter
import app.util3.RecyclerUtils as RecyclerViewUtils

class CastScreenPopup : BasePopup, OnItemClickListener {
    /**
     * Holds a main-looper Handler in the context-only form and the device RecyclerView in the cast
     * form.
     */
    @JvmField
    val handlerOrRecyclerView: Any?
    val progressOrCallback: Any?
    val coverOrAdapter: Any?
    val titleOrNoDeviceView: View?
    @JvmField
    var timerOrLoadingView: Any? = null

    constructor(context: Context) : super(context, R.layout.pop_window_invite_score) {
        handlerOrRecyclerView = Handler(Looper.getMainLooper())
        // Spans the full screen width but is only as tall as its content.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.popWinFromBottom
        progressOrCallback = contentView.findViewById<FlatProgressBar>(R.id.fpbProgress)
        coverOrAdapter = contentView.findViewById<ImageView>(R.id.ivCover)
        titleOrNoDeviceView = contentView.findViewById<TextView>(R.id.tvTitle)
    }

    constructor(activity: FragmentActivity?, onCastPopupCallback: OnCastPopupCallback) : super(
        activity!!,
        R.layout.pop_window_cast_screen
    ) {
        progressOrCallback = onCastPopupCallback
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The cast form covers the whole screen.
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.popWinFromAlpha

        Handler(Looper.getMainLooper())
        val context = this.context
        contentView.findViewById<View>(R.id.ivCastScreenClose)
            .setOnClickListener(DialogClickListener(this, 25))
        contentView.findViewById<View>(R.id.castScreenBg)
            .setOnTouchListener(MultiModeTouchListener(this, 3))

        val noDeviceView = contentView.findViewById<View>(R.id.llNoDevice)
        titleOrNoDeviceView = noDeviceView
        val loadingView = contentView.findViewById<View>(R.id.llLoading)
        timerOrLoadingView = loadingView

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rvCastScreenDevices)
        handlerOrRecyclerView = recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The 8 dp gap is converted to pixels and truncated. For example, a density of 2.75 gives
        // 22 px and a density of 1.5 gives 12 px.
        val spacingInDp = 8
        val density = context.resources.displayMetrics.density
        RecyclerViewUtils.addItemDecoration(
            recyclerView,
            GridSpacingItemDecoration(
                0,
                (density * spacingInDp).toInt(),
                2
            )
        )
        // The adapter starts with no data and reports its taps back to onItemClick.
        val castScreenDeviceAdapter = CastScreenDeviceAdapter(R.layout.item_cast_screen_device, null)
        coverOrAdapter = castScreenDeviceAdapter
        recyclerView.adapter = castScreenDeviceAdapter
        castScreenDeviceAdapter.setOnItemClickListener(this)

        // Starting state: the loading and no-device views are visible and the device list is
        // hidden.
        loadingView.visibility = View.VISIBLE
        noDeviceView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        val view: View = contentView.findViewById(R.id.tvHelper)
        val textView = view as TextView
        val baseText = context.getString(R.string.screen_helper_hint1)
        val clickableText = context.getString(R.string.screen_helper_hint2)
        // The hint and the clickable part are joined into one string, and both spans cover only
        // the clickable suffix. For example, a 10-character hint and a 4-character link span
        // positions 10 to 14. With EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not
        // covered.
        val spannableContent = SpannableString(baseText + clickableText)

        spannableContent.setSpan(
            ForegroundColorSpan(ColorCompat.getColor(context, R.color.color_FFE291)),
            baseText.length,
            baseText.length + clickableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableContent.setSpan(
            SpanClickHandler(this, 4),
            baseText.length,
            baseText.length + clickableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableContent
        // LinkMovementMethod is what routes taps to clickable spans. Without it, the span set
        // above never receives clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()  // 必须加
    }

    /**
     * Switches the popup from the selection view to the result view and picks the message from
     * isCorrect. It sends feedback 1 for correct and 2 for not correct, both with 0 as the second
     * argument. It then posts a follow-up step on the handler after 2 seconds.
     * scorePopupConfig.activity must be a VideoContentActivity.
     */
    fun showResult(isCorrect: Boolean, scorePopupConfig: LanguageSelectCallback) {
        val activity = scorePopupConfig.activity as VideoContentActivity
        val detailViewModel = activity.viewModel
        (timerOrLoadingView as AdCountDownTimer?)?.cancel()
        contentView.findViewById<View>(R.id.clSelectContent).visibility = View.GONE
        contentView.findViewById<View>(R.id.llResultContent).visibility = View.VISIBLE
        contentView.findViewById<TextView>(R.id.tvFeedbackContent)
            .setText(if (isCorrect) R.string.suggest_more else R.string.suggest_no_more)
        if (isCorrect) {
            detailViewModel.sendFeedback(activity, 0, 1)
        } else {
            detailViewModel.sendFeedback(activity, 0, 2)
        }
        (handlerOrRecyclerView as Handler).postDelayed(
            MainThreadStep(this, 7),
            2000L
        )
    }

    /**
     * Reacts only to taps from the device adapter. It reads the device at position i, passes it to
     * the callback given to the cast constructor, and then dismisses. Taps from any other adapter
     * are ignored.
     */
    override fun onItemClick(adapter: QuickAdapter<*, *>, view: View, i: Int) {
        when (adapter) {
            is CastScreenDeviceAdapter -> {
                val platformBean = adapter.data[i] as CastScreenDeviceBean
                var onCastPopupCallback: Any? = progressOrCallback
                (onCastPopupCallback as OnCastPopupCallback).onDeviceSelected(platformBean)
                dismiss()
            }

            else -> {}
        }
    }
}
