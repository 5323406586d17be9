/*
 * Shows a bottom-sheet dialog where the user marks a category as disliked, sends that choice to
 * the server and reports the outcome through view-model events. onCreate reads the category id and
 * adapter position from the arguments. Clicks on the three option views and results from the
 * events observer are handled by DislikeActionCallback. submitDislike logs an analytics event,
 * disables the options and runs the request inside the view model, which posts a DislikeResult
 * whether the request succeeds or fails. onStart sizes the sheet so it sits above the main bottom
 * navigation bar, then queues follow-up tasks on that bar and on the root layout.
 */
package com.nornelix.daqiandy.ui.homepage.dislike

import app.analytics.EventTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.CategoryDislikeBody
import com.hugewaves.vidiwave.R
import app.binding.DislikeDialogBinding
import app.view.hooks.installSafeClick

class CategoryDislikeFragmentDialog :
    BaseBootSheetDialogMvvmFragment<DislikeDialogBinding, DislikeViewModel>() {

    override val viewModel: DislikeViewModel by viewModels()
    var categoryId: Long = 0L
    var adapterPosition = -1
    var listener: DislikeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a hosting fragment gets the callbacks even when
        // the activity also implements DislikeListener. If neither matches, the listener stays
        // null.
        listener = when {
            parentFragment is DislikeListener -> parentFragment as DislikeListener
            context is DislikeListener -> context
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the argument is missing, categoryId stays at 0, and submitDislike then returns
        // without doing anything.
        categoryId = arguments?.getLong("category_id") ?: 0L
        adapterPosition = arguments?.getInt("adapter_position") ?: -1
    }

    override fun onDetach() {
        // Cleared here so the dialog keeps no reference to its host once it is detached.
        listener = null
        super.onDetach()
    }

    override fun initListener() {
        super.initListener()
        installSafeClick(DislikeActionCallback(this, 0), binding.ctNotInterested)

        installSafeClick(DislikeActionCallback(this, 1), binding.ctLowContentQuality)

        installSafeClick(DislikeActionCallback(this, 2), binding.ctTooRepetitive)

        val onResult = DislikeActionCallback(this, 3)
        // Results posted by submitDislike reach this observer on the main thread. The observer is
        // tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner) { onResult(it!!) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            setupBottomSheet()
        }
        // Both tasks are queued on the views' message queues, so they run after onStart returns
        // and after pending layout work.
        activity?.findViewById<View>(R.id.bnvMainNavigation)?.post(DislikeTask(this, 0))
        binding.rootLayout.post(DislikeTask(this, 1))
    }

    fun showDialog(manager: FragmentManager) {
        show(manager, "CategoryDislikeFragmentDialog")
    }

    fun setupBottomSheet() {
        val bottomSheetDialog = dialog ?: return
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        val bottomNavHeight = activity?.findViewById<View>(R.id.bnvMainNavigation)?.height
            ?: 0
        // Falls back to 80dp when the navigation bar is missing or hasn't been laid out yet. At
        // density 2.0 that gives 160px.
        val actualHeight = bottomNavHeight.takeIf { it > 0 } ?: (80 * requireContext().resources.displayMetrics.density).toInt()

        val layoutParams = bottomSheet.layoutParams as? ViewGroup.MarginLayoutParams
        // The layout params are reassigned only when the margin actually changes, which avoids a
        // new layout request on every onStart.
        if (layoutParams != null && layoutParams.bottomMargin != actualHeight) {
            layoutParams.bottomMargin = actualHeight
            bottomSheet.layoutParams = layoutParams
        }

        val rootLayoutHeight = binding.rootLayout.measuredHeight
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // A measured height of 0 means the root layout hasn't been measured yet, so the behavior
        // keeps its current peek height.
        if (rootLayoutHeight > 0) {
            behavior.peekHeight = rootLayoutHeight
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        adjustTranslationY(actualHeight, bottomSheet)
        bottomSheet.post(DislikeViewTask(this, bottomSheet, actualHeight, 0))
    }

    fun submitDislike(type: Int) {
        if (categoryId <= 0L) return

        val event = when (type) {
            1 -> "not_interested"
            2 -> "low_quality"
            3 -> "repetitive"
            else -> null
        }
        EventTracker.trackCollectionEvent(5, categoryId.toString(), reason = event)

        // The options are disabled before the request so repeated taps can't send duplicate
        // dislikes. Nothing in this method turns them back on.
        binding.ctNotInterested.isEnabled = false
        binding.ctLowContentQuality.isEnabled = false
        binding.ctTooRepetitive.isEnabled = false

        val dislikeViewModel = viewModel
        val id = categoryId
        dislikeViewModel.launch({
            val body = CategoryDislikeBody(
                id,
                com.bytedance.sdk.openadsdk.core.SharedHelpers.getGuid(DqApplication.Companion),
                type
            )
            // On success the observer receives a DislikeResult with true and an empty message.
            // Failures carry the exception message, or an empty string when it is null.
            when (val result = (dislikeViewModel.categoryLazy.value as CategoryDislikeRepository).sendDislike(body)) {
                is Success -> dislikeViewModel.events.postValue(DislikeResult(true, ""))
                is ErrorResult -> dislikeViewModel.events.postValue(
                    DislikeResult(false, result.exception.msg ?: "")
                )
            }
        }, {
            dislikeViewModel.events.postValue(DislikeResult(false, it.msg ?: ""))
        }, {}, toastAble = false)
    }

    companion object {
        // Shifts the sheet up when it would otherwise extend past the bottom margin.
        fun adjustTranslationY(bottomMargin: Int, bottomSheet: View) {
            val parent = (bottomSheet.parent as? View) ?: return
            // Example: with a parent height of 2000, a margin of 160 and a sheet bottom of 1900,
            // overlap is -60, so the sheet moves up 60px.
            val overlap = parent.height - bottomMargin - bottomSheet.bottom
            bottomSheet.translationY = if (overlap < 0) overlap.toFloat() else 0f
        }
    }

}
