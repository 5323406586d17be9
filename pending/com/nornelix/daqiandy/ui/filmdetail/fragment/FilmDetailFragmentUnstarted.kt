package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.login.LoginViewModel
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DelegatingListener
import app.common.CoreUtils
import app.view.hooks.installSafeClick
import com.nornelix.daqiandy.member.VipFilmHelper
import app.adapter.DetailVideoAdapter
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult.EpisodeBean
import com.nornelix.daqiandy.bean.MovieResult.MovieBean
import com.nornelix.daqiandy.bean.MovieResult.SeasonBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.utils.ExpandableText
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.DetailNavSimilarBinding
import app.util3.dp2px
import app.util3.setItemDecoration
import toast.showToast
import logging.LogUtil
import permissions.dispatcher.PermissionUtils
import app.analytics.EventTracker
import app.support2.DeviceInfo
import app.support2.LiveEventBus2

/**
 * The branches of [FilmDetailFragment.onRequestPermissionsResult] for request codes 3 and 2 (the
 * parse and download permissions), which no app code requests through this fragment (the detail
 * screen asks for its permissions through the activity, codes 21 to 24), and which read members that
 * stand nowhere in the tree (PARSE_PERMISSIONS, DOWNLOAD_PERMISSIONS, the view model's
 * handlePermissionGranted with a PermissionGrantedCallback, goToGooglePlay). They stay out of the
 * build, unchanged, until the fragment requests such a permission.
 */
internal class FilmDetailFragmentUnstarted(val fragment: FilmDetailFragment) {
    fun onRequestPermissionsResult(kind: Int, permissions: Array<out String>, grantResults: IntArray): Unit = with(fragment) FilmDetailFragment@{
        when (kind) {
            3 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    EventTracker.logDetailMainEvent(status = 5)
                    DataPlatformManager.getInstance().reportMovieData(
                        2,
                        movie?.countryIds, movie?.movieType, movie?.tagIds, movie?.id?.toString()
                    )
                    activity?.let {
                        viewModel.handlePermissionGranted(it, PermissionGrantedCallback(this, 1))
                    }
                } else {
                    // When shouldShowRequestPermissionRationale holds, a logged-in user sees a toast and anyone else is sent to
                    // login. Otherwise a dialog offers a button that calls goToGooglePlay with
                    // this package name.
                    if (PermissionUtils.shouldShowRequestPermissionRationale(
                            this@FilmDetailFragment,
                            *PARSE_PERMISSIONS
                        )
                    ) {
                        if (viewModel.isLogin()) {
                            showToast(getString(R.string.permission_denied))
                        } else {
                            LoginViewModel.showLoginDialog(requireActivity(), null)
                        }
                    } else {
                        ConfirmDialogFragment().show(
                            childFragmentManager,
                            getString(R.string.permission_tip10),
                            { it.dismiss() },
                            {
                                goToGooglePlay(requireActivity().packageName)
                            },
                            null,
                            getString(R.string.permission_setting)
                        )
                    }
                }
            }
            2 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    EventTracker.logDetailMainEvent(status = 5)
                    DataPlatformManager.getInstance().reportMovieData(
                        2,
                        movie?.countryIds, movie?.movieType, movie?.tagIds, movie?.id?.toString()
                    )
                    activity?.let {
                        viewModel.handlePermissionGranted(it, PermissionGrantedCallback(this, 0))
                    }
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(
                            this@FilmDetailFragment,
                            *DOWNLOAD_PERMISSIONS
                        )
                    ) {
                        if (viewModel.isLogin()) {
                            showToast(getString(R.string.permission_denied))
                        } else {
                            LoginViewModel.showLoginDialog(requireActivity(), null)
                        }
                    } else {
                        ConfirmDialogFragment().show(
                            childFragmentManager,
                            getString(R.string.permission_tip10),
                            { it.dismiss() },
                            {
                                goToGooglePlay(requireActivity().packageName)
                            },
                            null,
                            getString(R.string.permission_setting)
                        )
                    }

                }
            }
            else -> null
        }
    }
}
