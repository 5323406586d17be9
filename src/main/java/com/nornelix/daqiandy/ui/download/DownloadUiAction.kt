/*
 * Routes the download screen's clicks and data observations to UI updates, choosing the branch
 * from the `kind` fixed at construction. Each instance is bound to one fragment and one kind, and
 * `param` is cast to the type that kind expects, so a mismatched value throws ClassCastException.
 * Branches change the fragment's binding views and adapter, call into its view model, log tracking
 * events, open other screens or settings, and show the ad view. Binding and view model are read
 * from the fragment only when a branch first uses them.
 */
package com.nornelix.daqiandy.ui.download

import app.media2.ActionRouter
import app.analytics.EventTracker
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.hugewaves.vidiwave.R
import dialog.showSafely
import format.NumberFormatter
import app.logging2.AppHelper
import navigation.NavHelper

/** 下载页控件点击与数据观察的回调，按 kind 分派 */
class DownloadUiAction(
    private val fragment: DownloadFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Every branch returns on its own, so exactly one branch runs for each call.
     */
    override fun invoke(param: Any?) {
        val fragment = fragment
        // With NONE lazy mode, branches such as 7 never read `fragment.binding` or
        // `fragment.viewModel`; this is only correct because the callback runs on one thread.
        val binding by lazy(LazyThreadSafetyMode.NONE) { fragment.binding }
        val viewModel by lazy(LazyThreadSafetyMode.NONE) { fragment.viewModel }
        when (kind) {
            0 -> {
                // Entering edit mode resets `totalSize` to 0, restores the plain delete label and
                // shows the select bar. Leaving edit mode hides the bar and clears the select-all
                // indicator.
                val isEditMode = param as Boolean
                binding.tvEdit.text =
                    if (isEditMode) {
                        viewModel.totalSize = 0L
                        binding.tvDelete.text = fragment.getString(R.string.download_btn_delete)
                        binding.llSelect.visibility = View.VISIBLE
                        fragment.getString(R.string.download_edit_cancel)
                    } else {
                        binding.llSelect.visibility = View.GONE
                        binding.imgSelect.isSelected = false
                        fragment.getString(R.string.download_edit)
                    }
                // The adapter is switched after the labels, so its rows redraw with the same mode
                // the header shows.
                fragment.adapter.setEditMode(isEditMode)
                val adsStateBean = viewModel.loadStateLiveData.value
                // The ad view is only shown or hidden when ads are enabled. With no ad state, or
                // ads disabled, it is left as it was.
                if (adsStateBean?.enable == true) {
                    binding.adsView.visibility = if (isEditMode) View.GONE else View.VISIBLE
                }
                // The notification bar is hidden on entering edit mode, but this branch does not
                // show it again on leaving.
                if (isEditMode) {
                    binding.clNotification.visibility = View.GONE
                }
                return
            }

            1 -> {
                val movieId = param as String
                viewModel.deleteByMovieId(movieId)
                return
            }

            2 -> {
                val item = param as MultipleDownloadItem
                viewModel.removeItemSizes(item)
                return
            }

            3 -> {
                // A true value means the list is empty. The empty view is then shown, and both the
                // list and `llChange` are hidden; a false value reverses all three.
                val isEmpty = param as Boolean
                val llChange = binding.llChange
                llChange.visibility = if (!isEmpty) View.VISIBLE else View.GONE
                if (isEmpty) {
                    binding.ctEmpty.visibility = View.VISIBLE
                    binding.rlvDownload.visibility = View.GONE
                    return
                } else {
                    binding.rlvDownload.visibility = View.VISIBLE
                    binding.ctEmpty.visibility = View.GONE
                    return
                }
            }

            4 -> {
                // A size of 0 shows the plain delete label. Any other size, such as 2048, is
                // passed through NumberFormatter.formatSize into the `download_btn_delete_size`
                // template.
                val size = param as Long?
                if (size != null && size == 0L) {
                    binding.tvDelete.text = fragment.getString(R.string.download_btn_delete)
                } else {
                    binding.tvDelete.text = String.format(
                        fragment.getString(R.string.download_btn_delete_size),
                        NumberFormatter.formatSize(size!!)
                    )
                }
                // The delete button is made clickable whichever label was chosen.
                binding.tvDelete.isClickable = true
                return
            }

            5 -> {
                binding.imgSelect.isSelected = param as Boolean
                return
            }

            6 -> {
                // The list's contents are not read. Every row from 0 to the end is rebound with
                // payload 0, which lets the adapter do a partial bind.
                param as List<FilmEntity>
                val adapter = fragment.adapter
                adapter.notifyItemRangeChanged(0, adapter.data.size, 0)
                return
            }

            7 -> {
                (param as TextView).let {
                    EventTracker.logDownloadMainEvent(8)
                    val context = fragment.requireContext()
                    NavHelper.openFilmRank(context)
                }
                return
            }

            8 -> {
                (param as TextView).let {
                    EventTracker.trackStorageEvent(3)
                    val intent: Intent =
                        if (Build.VERSION.SDK_INT >= 30) {
                            Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
                        } else if (Build.VERSION.SDK_INT >= 26) {
                            Intent(Settings.ACTION_SETTINGS)
                        } else {
                            Intent(Settings.ACTION_SETTINGS)
                        }
                    // A failure to start the settings activity is logged and swallowed, so the
                    // click never crashes the screen.
                    try {
                        fragment.startActivity(intent)
                    } catch (e: Exception) {
                        AppHelper.logPlain("Failed to jump to settings page")
                    }
                }
                return
            }

            9 -> {
                (param as LinearLayout).let {
                    viewModel.updateSelectAll()
                }
                return
            }

            10 -> {
                (param as TextView).let {
                    EventTracker.logDownloadMainEvent(4)
                    // If the fragment is no longer attached to an activity, nothing is deleted.
                    fragment.activity?.let { act ->
                        viewModel.deleteItems(act, fragment.adapter.data)
                    }
                }
                return
            }

            11 -> {
                (param as LinearLayout).let {
                    viewModel.toggleSelectAll(fragment.adapter.data)
                }
                return
            }

            12 -> {
                param as List<MultipleDownloadItem>
                // Replaces the adapter's whole list with the observed items.
                fragment.adapter.setList(param)
                return
            }

            13 -> {
                // The row is redrawn before `selectedIndex` is reset to -1. Swapping the two would
                // notify position -1 instead of the selected row.
                if (param as Boolean) {
                    fragment.adapter.notifyItemChanged(viewModel.selectedIndex, 0)
                    viewModel.selectedIndex = -1
                }
                return
            }

            14 -> {
                val filmEntity = param as FilmEntity
                // The new dialog is stored in `fragment.dialog` before it is shown, under the tag
                // "DownloadPremiumFragment".
                DownloadDialogFragment()
                    .also { fragment.dialog = it }
                    .showSafely(fragment.getChildFragmentManager(), "DownloadPremiumFragment")
                return
            }

            else -> {
                // A null ad state returns at once. An enabled state makes the ad view visible,
                // starts playback and routes ad events to ActionRouter kind 9; a disabled state
                // changes nothing.
                val adsState = param as AdsStateBean? ?: return
                if (adsState.enable) {
                    binding.adsView.visibility = View.VISIBLE
                    binding.adsView.playVideo(
                        adsState.width,
                        adsState.pictureUrl,
                        "",
                        adsState.height
                    )
                    binding.adsView.setOnAdsListener(ActionRouter(fragment, 9))
                    return
                }
                return
            }
        }
    }
}
