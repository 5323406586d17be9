/*
 * Shows a bottom-sheet dialog with share, save and hide actions for one home-page category.
 * onCreate reads the category id, list position and collected flag from the arguments, and
 * onAttach finds a listener if setListener was not called. onStart makes the dialog cancelable and
 * places the sheet above the bottom navigation bar. Each click dismisses the dialog, casts the
 * listener to HomePageFragment, clears that host's optionFragment reference, and then carries out
 * the action through the host.
 */
package com.nornelix.daqiandy.ui.homepage.option

import app.analytics.EventTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.homepage.dispatchCollectionState
import com.nornelix.daqiandy.ui.homepage.dislike.CategoryDislikeFragmentDialog
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.hugewaves.vidiwave.R
import app.binding.FragmentHomeCategoryOptionBinding
import login.LoginLauncher
import tracking.AnalyticsProvider
import app.view.hooks.installSafeClick
import toast.showToast

class CategoryOptionFragment : BaseBootSheetDialogMvvmFragment<FragmentHomeCategoryOptionBinding, OptionViewModel>() {

    /**
     * A value of 0 means no usable id. getCategoryIdString then returns null, and the save and
     * hide actions do nothing beyond tracking.
     */
    private var categoryId: Long = 0
    private var collected: Boolean = false
    /**
     * This is a hint for finding the category in the host adapter's data, and it is also passed on
     * to the dislike dialog.
     */
    private var adapterPosition: Int = RecyclerView.NO_POSITION
    /**
     * Set by setListener or onAttach, and cleared in onDetach.
     */
    private var listener: OptionListener? = null

    override val viewModel: OptionViewModel by viewModels()

    /**
     * Returns early if there is no dialog or no design_bottom_sheet view. The sheet's bottom
     * margin is set to the navigation bar height so the sheet sits above it.
     */
    fun setupBottomSheet() {
        val dialog = dialog ?: return
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        var navHeight = activity?.findViewById<View>(R.id.bnvMainNavigation)?.height ?: 0
        // A navigation height of 0 means the bar is not laid out yet, so 80dp is used instead. For
        // example, at density 2.75 this gives 220 px.
        if (navHeight <= 0) {
            navHeight = (80 * requireContext().resources.displayMetrics.density).toInt()
        }
        (bottomSheet.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // layoutParams is only reassigned when the margin actually changes, so no layout
            // request is made otherwise.
            if (it.bottomMargin != navHeight) {
                it.bottomMargin = navHeight
                bottomSheet.layoutParams = it
            }
        }
        // measuredHeight is 0 before the first measure. In that case the peek height is left
        // unchanged.
        val pixelHeight = (binding as FragmentHomeCategoryOptionBinding).root.measuredHeight
        val behavior = BottomSheetBehavior.from(bottomSheet)
        if (pixelHeight > 0) {
            behavior.peekHeight = pixelHeight
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        adjustTranslation(
            navHeight,
            bottomSheet
        )
        //布局完成后再次校正弹窗位置
        bottomSheet.post {
            adjustTranslation(navHeight, bottomSheet)
        }
    }

    /**
     * An id of 0 gives null and 42 gives "42", so tracking never receives the placeholder id.
     */
    fun getCategoryIdString(): String? = categoryId.takeIf { it > 0 }?.toString()

    override fun initListener() {
        super.initListener()
        // Event code 1 is sent every time initListener runs.
        EventTracker.trackCollectionEvent(
            1,
            profileId = getCategoryIdString()
        )
        (binding as FragmentHomeCategoryOptionBinding).ivSave.setImageResource(
            if (collected) R.drawable.ic_home_collected else R.drawable.ic_home_uncollected
        )
        (binding as FragmentHomeCategoryOptionBinding).ctShare.installSafeClick {
            //分享埋点
            EventTracker.trackCollectionEvent(
                3,
                profileId = getCategoryIdString()
            )
            dismiss()
            listener?.let {
                val fragment = it as HomePageFragment
                fragment.optionFragment = null
                //先按位置取分类，id 不符时再在列表中查找
                val items = fragment.homeAdapter.data
                var category: CategoryBean? =
                    items.getOrNull(adapterPosition)?.category?.takeIf { bean -> bean.id == categoryId }
                if (category == null) {
                    category = items.firstOrNull { item -> item.category?.id == categoryId }?.category
                }
                // If no category is found, name and intro are null and the stored categoryId is
                // used instead.
                val shareLink = ShareUtils.buildShareContent(
                    category?.name,
                    category?.briefIntroduction,
                    category?.id ?: categoryId,
                    2
                )
                // A null link means nothing is shared. The lambda shows a share-failed toast.
                if (shareLink != null) {
                    fragment.activity?.let { activity ->
                        ShareUtils.shareText(activity, shareLink) { fragment.showToast(fragment.getString(R.string.share_faile)) }
                    }
                }
            }
        }
        (binding as FragmentHomeCategoryOptionBinding).ctSave.installSafeClick {
            dismiss()
            listener?.let {
                val fragment = it as HomePageFragment
                fragment.optionFragment = null
                // A user who is not logged in is sent to login, and the collection state is not
                // changed.
                if (!fragment.viewModel.isLogin()) {
                    fragment.activity?.let { activity -> LoginLauncher.start(activity, null) }
                } else {
                    val homeViewModel = fragment.viewModel
                    val id = categoryId
                    // The id and flag are copied to locals before the coroutine launch, so the
                    // launch works from these copied values.
                    val isCollected = collected
                    if (id > 0) {
                        // The label is "unfavorite" when the item is already collected, because
                        // this tap toggles the state.
                        EventTracker.trackCollectionEvent(
                            2,
                            id.toString(),
                            if (isCollected) "unfavorite" else "favorite"
                        )
                        homeViewModel.launch(homeViewModel.dispatchCollectionState(id, isCollected), {}, {}, false)
                    }
                }
            }
        }
        (binding as FragmentHomeCategoryOptionBinding).ctHide.installSafeClick {
            //不喜欢埋点
            EventTracker.trackCollectionEvent(
                4,
                profileId = getCategoryIdString()
            )
            dismiss()
            listener?.let {
                val fragment = it as HomePageFragment
                fragment.optionFragment = null
                if (categoryId > 0) {
                    val id = categoryId.toString()
                    val bundle = Bundle()
                    bundle.putString("Featureid", id)
                    AnalyticsProvider.getInstance().logEvent("home_click_unlike", bundle)
                    // The same "home_click_unlike" event, keyed by "Featureid", goes to both
                    // analytics sinks.
                    LogEventManager.instance.logEvent("home_click_unlike") { bundle }
                    val shown = fragment.childFragmentManager
                        .findFragmentByTag("CategoryDislikeFragmentDialog") as? CategoryDislikeFragmentDialog
                    // A new dislike dialog is shown only when neither the tagged child fragment
                    // nor the host's dislikeDialog is currently added. This keeps rapid taps from
                    // stacking dialogs.
                    if (shown == null || !shown.isAdded) {
                        val current = fragment.dislikeDialog
                        if (current == null || !current.isAdded) {
                            val dislikeDialog = CategoryDislikeFragmentDialog()
                            val args = Bundle()
                            args.putLong("category_id", categoryId)
                            args.putInt("adapter_position", adapterPosition)
                            dislikeDialog.arguments = args
                            // The host keeps the new dialog so the check above can see it on later
                            // taps.
                            fragment.dislikeDialog = dislikeDialog
                            dislikeDialog.showDialog(fragment.childFragmentManager)
                        }
                    }
                }
            }
        }
    }

    /**
     * 调整平移量，保证弹窗不被底部导航遮挡
     */
    private fun adjustTranslation(bottomPadding: Int, bottomSheet: View) {
        val parentView = bottomSheet.parent as? View ?: return
        // Example: parent height 2000, padding 220 and sheet bottom 1900 give an overlap of -120,
        // so the sheet moves up 120 px. A zero or positive overlap resets the translation to 0.
        val overlap = parentView.height - bottomPadding - bottomSheet.bottom
        bottomSheet.translationY = if (overlap < 0) overlap.toFloat() else 0f
    }

    fun setListener(listener: HomePageFragment) {
        this.listener = listener
    }

    fun showDialog(supportFragmentManager: FragmentManager) {
        show(supportFragmentManager, "HomeCategoryOptionFragment")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            // The parent fragment is preferred, and the hosting context is the fallback. A
            // listener set earlier through setListener is kept.
            listener = parentFragment as? OptionListener ?: context as? OptionListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getLong("category_id") ?: 0
        // -1 applies only when there is no arguments Bundle. A Bundle without the key gives 0
        // here, and getLong likewise gives 0 for a missing category_id.
        adapterPosition = arguments?.getInt("adapter_position") ?: -1
        collected = arguments?.getBoolean("is_collected") ?: false
    }

    override fun onDetach() {
        // Clearing the listener drops the reference to the host once this fragment is detached.
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        // The sheet is repositioned on every start, because the navigation height may have
        // changed.
        setupBottomSheet()
        // Cancelable settings are applied again after the navigation bar's and this root view's
        // next layout passes.
        activity?.findViewById<View>(R.id.bnvMainNavigation)?.post {
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
        }
        (binding as FragmentHomeCategoryOptionBinding).root.post {
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
        }
    }
}
