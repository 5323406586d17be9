/*
 * Routes WebView browser-chrome events to whichever screen created the client, choosing the screen
 * by the integer kind and casting ref to that screen's class inside every callback. Kinds 0 to 9
 * are activities, and any other value is handled in the else branches as the web fragment; a kind
 * that does not match the real type of ref throws a ClassCastException at the first callback that
 * casts it. Load progress drives each screen's progress bar, and page titles fill a header view.
 * For kinds 9 and 10, HTML5 full-screen video is moved into a full-screen container and back.
 * File-chooser requests store the WebView's result callback in the screen's view model, then
 * either open a picker at once or go through a storage-permission flow first.
 */
package com.nornelix.daqiandy.ui.game

import kotlin.jvm.internal.Ref

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.nornelix.daqiandy.ui.filmdetail.PermissionResultCallback
import com.nornelix.daqiandy.ui.filmdetail.QrCodePermissionHandler
import com.nornelix.daqiandy.ui.filmdetail.SportVideoPermissionHandler
import com.nornelix.daqiandy.ui.question.HelpCenterActivity
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterActivity
import com.nornelix.daqiandy.ui.rewardcenter.RewardCenterSkipActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity
import com.nornelix.daqiandy.ui.usermessage.UserMessagePermissionCallback
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseClickHandler
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.vip.PurchaseDialogListener
import com.nornelix.daqiandy.ui.vip.TaggedDelegate
import com.nornelix.daqiandy.ui.vip.VipDialogFactory
import com.nornelix.daqiandy.ui.web.AiSwapFaceDialogListener
import com.nornelix.daqiandy.ui.web.AiSwapFaceWebViewActivity
import com.nornelix.daqiandy.ui.web.DialogActionListener
import com.nornelix.daqiandy.ui.web.FileChooserResultHandler
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler
import com.nornelix.daqiandy.ui.web.InviteUserPermissionDialogListener
import com.nornelix.daqiandy.ui.web.InviteUserResultHandler
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter
import com.nornelix.daqiandy.ui.web.PermissionGroups
import com.nornelix.daqiandy.ui.web.VideoExpressActivity
import com.nornelix.daqiandy.ui.web.VideoExpressResultCallback
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewFragment
import com.nornelix.daqiandy.ui.web.WebViewResultHandler
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import app.logging.DispatchAdapter
import app.media2.ActionRouter
import permissions.dispatcher.PermissionUtils
import androidx.core.app.ActivityCompat as PermissionRequester
import actions.LogRecord
import actions.LogRecord as ResourceHolder

/**
 * WebChromeClient shared by several web screens; [kind] selects the screen type held in [ref].
 */
class SwitchedWebChromeClient(val ref: Any, val kind: Int) :
    WebChromeClient() {

    /**
     * Hides the screen's progress bar once loading reaches 100 and otherwise shows it with the
     * current value. A bar hidden after one page therefore reappears as soon as the next load
     * reports less than 100. Every branch except the else branch also calls the base
     * implementation.
     */
    override fun onProgressChanged(view: WebView, progress: Int) {
        // Kind maps to screen as follows: 0 GameActivity, 1 HelpCenterActivity, 2
        // RewardCenterActivity, 3 RewardCenterSkipActivity, 4 SportLiveTVActivity, 5
        // PremiumPurchaseWebViewActivity, 6 AiSwapFaceWebViewActivity, 7
        // InviteUserWebViewActivity, 8 VideoExpressActivity, 9 WebViewActivity, and any other
        // value WebViewFragment.
        when (kind) {
            0 -> with(ref as GameActivity) {
                // For example, progress 40 shows the bar filled to 40. Progress 100 hides it and
                // leaves the bar's last value unchanged.
                if (progress >= 100) {
                    binding.pbSubTitleProgressBar?.visibility = View.GONE
                } else {
                    binding.pbSubTitleProgressBar?.visibility = View.VISIBLE
                    binding.pbSubTitleProgressBar?.progress = progress
                }
                super.onProgressChanged(view, progress)
            }

            1 -> with(ref as HelpCenterActivity) {
                if (progress >= 100) {
                    binding.pbSubTitleProgressBar?.visibility = View.GONE
                } else {
                    binding.pbSubTitleProgressBar?.visibility = View.VISIBLE
                    binding.pbSubTitleProgressBar?.progress = progress
                }
                super.onProgressChanged(view, progress)
            }

            2 -> with(ref as RewardCenterActivity) {
                if (progress >= 100) {
                    binding.pbSubTitleProgressBar?.visibility = View.GONE
                } else {
                    binding.pbSubTitleProgressBar?.visibility = View.VISIBLE
                    binding.pbSubTitleProgressBar?.progress = progress
                }
                super.onProgressChanged(view, progress)
            }

            3 -> with(ref as RewardCenterSkipActivity) {
                if (progress >= 100) {
                    binding.pbSubTitleProgressBar.visibility = View.GONE
                } else {
                    binding.pbSubTitleProgressBar.visibility = View.VISIBLE
                    binding.pbSubTitleProgressBar.progress = progress
                }
                super.onProgressChanged(view, progress)
            }

            4 -> with(ref as SportLiveTVActivity) {
                if (progress >= 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = progress
                }
                // WebView reports progress from 0 to 100, so this condition holds on every report.
                // The history is cleared on each progress update, which leaves this WebView with
                // no earlier entries to go back to.
                if (progress >= 0) {
                    view.clearHistory()
                }
                super.onProgressChanged(view, progress)
            }

            5 -> with(ref as PremiumPurchaseWebViewActivity) {
                if (progress >= 100) {
                    binding.vipPb?.visibility = View.GONE
                } else {
                    binding.vipPb?.visibility = View.VISIBLE
                    binding.vipPb?.progress = progress
                }
                super.onProgressChanged(view, progress)
            }

            6 -> with(ref as AiSwapFaceWebViewActivity) {
                if (progress >= 100) {
                    binding.pbSubTitleProgressBar.visibility = View.GONE
                } else {
                    binding.pbSubTitleProgressBar.visibility = View.VISIBLE
                    binding.pbSubTitleProgressBar.progress = progress
                }
                super.onProgressChanged(view, progress)
            }

            7 -> with(ref as InviteUserWebViewActivity) {
                if (progress >= 100) {
                    binding.pbSubTitleProgressBar?.visibility = View.GONE
                } else {
                    binding.pbSubTitleProgressBar?.visibility = View.VISIBLE
                    binding.pbSubTitleProgressBar?.progress = progress
                }
                super.onProgressChanged(view, progress)
            }

            8 -> with(ref as VideoExpressActivity) {
                if (progress >= 100) {
                    binding.progressBar?.visibility = View.GONE
                } else {
                    binding.progressBar?.visibility = View.VISIBLE
                    binding.progressBar?.progress = progress
                }
                super.onProgressChanged(view, progress)
            }

            9 -> with(ref as WebViewActivity) {
                if (progress >= 100) {
                    binding.pbSubTitleProgressBar?.visibility = View.GONE
                } else {
                    binding.pbSubTitleProgressBar?.visibility = View.VISIBLE
                    binding.pbSubTitleProgressBar?.progress = progress
                }
                super.onProgressChanged(view, progress)
            }

            else -> with(ref as WebViewFragment) {
                // Unlike the activity branches, the fragment writes the progress value even when
                // loading has finished, and it does not call the base method. At 100, for example,
                // the bar is hidden and holds 100.
                binding.progressBar.visibility = if (progress >= 100) View.GONE else View.VISIBLE
                binding.progressBar.progress = progress
            }
        }
    }

    /**
     * Copies the page's title into the header only when the screen's webTitle is empty, so a
     * non-empty webTitle keeps the header as it is. For example, with webTitle empty and a page
     * titled "Help", the header shows Help. Kinds 2 to 5 and the fragment only run the base
     * behaviour.
     */
    override fun onReceivedTitle(view: WebView, title: String) {
        when (kind) {
            0 -> with(ref as GameActivity) {
                super.onReceivedTitle(view, title)
                // TextUtils.isEmpty is true for both null and "", so a screen whose webTitle was
                // never set also takes the page title.
                if (TextUtils.isEmpty(webTitle)) {
                    binding.tvWebTitle.text = title
                }
            }

            1 -> with(ref as HelpCenterActivity) {
                super.onReceivedTitle(view, title)
                if (TextUtils.isEmpty(webTitle)) {
                    binding.tvWebTitle?.text = title
                }
            }

            2 -> super.onReceivedTitle(view, title)

            3 -> super.onReceivedTitle(view, title)

            4 -> super.onReceivedTitle(view, title)

            5 -> super.onReceivedTitle(view, title)

            6 -> with(ref as AiSwapFaceWebViewActivity) {
                super.onReceivedTitle(view, title)
                if (TextUtils.isEmpty(webTitle)) {
                    binding.tvWebTitle.text = title
                }
            }

            7 -> with(ref as InviteUserWebViewActivity) {
                super.onReceivedTitle(view, title)
                if (TextUtils.isEmpty(webTitle)) {
                    binding.tvWebTitle?.text = title
                }
            }

            8 -> with(ref as VideoExpressActivity) {
                super.onReceivedTitle(view, title)
                if (TextUtils.isEmpty(webTitle)) {
                    binding.tvWebTitle?.text = title
                }
            }

            9 -> with(ref as WebViewActivity) {
                super.onReceivedTitle(view, title)
                if (TextUtils.isEmpty(webTitle)) {
                    binding.tvWebTitle?.text = title
                }
            }

            else -> super.onReceivedTitle(view, title)
        }
    }

    /**
     * This overload carries a requested orientation. For kinds 9 and 10 that orientation is
     * dropped and the call goes to the two-argument overload below, so both entry points share one
     * full-screen path. There, the activity picks its own orientation.
     */
    override fun onShowCustomView(
        view: View?,
        orientation: Int,
        callback: CustomViewCallback?
    ) {
        when (kind) {
            9 -> onShowCustomView(view, callback)

            10 -> onShowCustomView(view, callback)

            else -> super.onShowCustomView(view, orientation, callback)
        }
    }

    /**
     * Only the fragment supplies its own poster bitmap, which WebView uses to represent video
     * elements that are not playing. Every other kind gets the base result.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return when (kind) {
            10 -> with(ref as WebViewFragment) {
                defaultVideoPoster
            }

            else -> super.getDefaultVideoPoster()
        }
    }

    /**
     * Leaving full-screen video is handed to each screen's own helper, the counterpart of the
     * two-argument onShowCustomView. Other kinds use the base behaviour.
     */
    override fun onHideCustomView() {
        when (kind) {
            9 -> with(ref as WebViewActivity) {
                hideCustomView()
            }

            10 -> with(ref as WebViewFragment) {
                removeCustomView()
            }

            else -> super.onHideCustomView()
        }
    }

    /**
     * Moves the WebView's full-screen video view into the screen's fullScreenContainer, filling
     * it, and hides the normal web content. The view and callback are kept on the screen as
     * customView and customViewCallback, and a non-null customView marks that full screen is
     * active.
     */
    override fun onShowCustomView(
        view: View?,
        callback: CustomViewCallback?
    ) {
        when (kind) {
            9 -> with(ref as WebViewActivity) {
                // Both arguments are needed to show the view and later end it, so a call missing
                // either one is ignored.
                if (view == null || callback == null) return
                // Only one custom view is shown at a time. A second request while one is up is
                // refused at once by telling its own callback that the view is hidden, which
                // leaves the current view in place.
                if (customView != null) {
                    callback.onCustomViewHidden()
                    return
                }
                customView = view
                customViewCallback = callback
                // Clears anything left in the container so that the new view is its only child.
                binding.fullScreenContainer.removeAllViews()
                binding.fullScreenContainer.addView(
                    view,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                binding.fullScreenContainer.visibility = View.VISIBLE
                binding.llWebContent.visibility = View.GONE
                // The current orientation is stored in originalOrientation before it is replaced.
                // This keeps the pre-full-screen value even though requestedOrientation changes on
                // the next line.
                originalOrientation = requestedOrientation
                // fullScreenPortrait picks the axis. The SENSOR variants still let the device turn
                // between both directions of that axis, for example landscape and reverse
                // landscape.
                requestedOrientation = if (fullScreenPortrait) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
                // Immersive mode is switched on last, after the container is visible and the new
                // orientation has been requested.
                setImmersiveMode(true)
            }

            10 -> with(ref as WebViewFragment) {
                if (view == null || callback == null) return
                if (customView != null) {
                    callback.onCustomViewHidden()
                    return
                }
                customView = view
                customViewCallback = callback
                binding.fullScreenContainer.removeAllViews()
                binding.fullScreenContainer.addView(
                    view,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                binding.fullScreenContainer.visibility = View.VISIBLE
                binding.webContent.visibility = View.GONE
                // Enabling this back callback makes it receive back presses while the video is
                // full screen, instead of the default back handling.
                backPressedCallback.isEnabled = true
            }

            else -> super.onShowCustomView(view, callback)
        }
    }

    /**
     * Returns true for kinds 5, 6, 7, 9 and 10, which tells the WebView that the screen owns the
     * chooser and will answer through filePathCallback. Kind 8 and any other kind use the base
     * implementation, which by default returns false and leaves the request unhandled.
     */
    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        params: FileChooserParams?
    ): Boolean {
        return when (kind) {
            5 -> with(ref as PremiumPurchaseWebViewActivity) {
                // The callback is stored before any branch runs, so whichever picker or permission
                // path finishes later can reach it through the view model. Assigning it replaces
                // any callback left from an earlier request.
                viewModel.filePathCallback = filePathCallback
                // Up to Android 12L storage permissions are needed before picking a file
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    val perms = VipDialogFactory.storagePermissions
                    // This is a three-way permission flow. If every listed permission is held, the
                    // picker opens. If the system reports that a rationale should be shown, a
                    // confirm dialog comes first. Otherwise the system permission request is made
                    // directly.
                    if (PermissionUtils.hasSelfPermissions(this, *perms)) {
                        openImagePicker()
                    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *perms)) {
                        val handler = UserMessagePermissionCallback(this)
                        // One BooleanRef is handed both to the confirm listener and to the
                        // dialog's dismiss listener, so a value written by one is visible to the
                        // other.
                        val tempSetting = Ref.BooleanRef()
                        val dlg = ConfirmDialogFragment()
                        val msg = getString(R.string.permission_tip8)
                        val blue = ResourceHolder(handler, this, tempSetting, 8)
                        val red = TaggedDelegate(handler, 0)
                        val showText = getString(R.string.permission_show)
                        dlg.showDialog(
                            supportFragmentManager,
                            msg,
                            blue,
                            red,
                            confirmText = showText
                        )
                        // The dismiss callback is set after showDialog returns. It receives the
                        // same BooleanRef, which ties the dismissal to whatever the confirm
                        // listener recorded.
                        dlg.dismissCallback = PurchaseDialogListener(tempSetting, this, 3)
                    } else {
                        // With no rationale needed, the system dialog is requested directly.
                        // Request code 15 comes back in this activity's permission result, so the
                        // answer can be matched to this chooser request.
                        PermissionRequester.requestPermissions(this, perms, 15)
                    }
                } else {
                    // On API 33 and newer no storage permission is checked, and imagePicker starts
                    // at once with a result handler bound to this screen.
                    imagePicker.pickImages(PremiumPurchaseClickHandler(this, 2))
                }
                // Returning true commits the screen to invoking the stored filePathCallback later
                // on every path, because the WebView waits for that reply.
                true
            }

            6 -> with(ref as AiSwapFaceWebViewActivity) {
                // Follows the same flow as kind 5, but with the legacy storage permission group
                // and request code 1. On newer releases it calls pickImage rather than pickImages.
                viewModel.filePathCallback = filePathCallback
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    val perms = PermissionGroups.STORAGE_PERMISSIONS_LEGACY
                    if (PermissionUtils.hasSelfPermissions(this, *perms)) {
                        openImagePicker()
                    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *perms)) {
                        val handler = QrCodePermissionHandler(this)
                        val tempSetting = Ref.BooleanRef()
                        val dlg = ConfirmDialogFragment()
                        val msg = getString(R.string.permission_tip8)
                        val blue = LogRecord(handler, this, tempSetting, 9)
                        val red = DispatchAdapter(handler, 26)
                        val showText = getString(R.string.permission_show)
                        dlg.showDialog(
                            supportFragmentManager,
                            msg,
                            blue,
                            red,
                            confirmText = showText
                        )
                        dlg.dismissCallback = AiSwapFaceDialogListener(tempSetting, this, 3)
                    } else {
                        PermissionRequester.requestPermissions(this, perms, 1)
                    }
                } else {
                    imagePicker.pickImage(FileChooserResultHandler(this, 2))
                }
                true
            }

            7 -> with(ref as InviteUserWebViewActivity) {
                // Follows the same flow as kind 5, with STORAGE_PERMISSIONS_ALT and request code
                // 7.
                viewModel.filePathCallback = filePathCallback
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    val perms = PermissionGroups.STORAGE_PERMISSIONS_ALT
                    if (PermissionUtils.hasSelfPermissions(this, *perms)) {
                        openImagePicker()
                    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *perms)) {
                        val handler = PermissionResultCallback(this)
                        val tempSetting = Ref.BooleanRef()
                        val dlg = ConfirmDialogFragment()
                        val msg = getString(R.string.permission_tip8)
                        val blue = ResourceHolder(handler, this, tempSetting, 9)
                        val red = MultiTargetAdapter(handler, 0)
                        val showText = getString(R.string.permission_show)
                        dlg.showDialog(
                            supportFragmentManager,
                            msg,
                            blue,
                            red,
                            confirmText = showText
                        )
                        dlg.dismissCallback = InviteUserPermissionDialogListener(tempSetting, this, 3)
                    } else {
                        PermissionRequester.requestPermissions(this, perms, 7)
                    }
                } else {
                    imagePicker.pickImages(InviteUserResultHandler(this, 3))
                }
                true
            }

            9 -> with(ref as WebViewActivity) {
                viewModel.filePathCallback = filePathCallback
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    val perms = PermissionGroups.STORAGE_PERMISSIONS_SCOPED
                    if (PermissionUtils.hasSelfPermissions(this, *perms)) {
                        // In this branch the granted path opens the picture selector through the
                        // view model, passing this activity, instead of calling a screen method.
                        // The permission request below uses code 27.
                        viewModel.openPictureSelector(this)
                    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *perms)) {
                        val handler = SportVideoPermissionHandler(this)
                        val tempSetting = Ref.BooleanRef()
                        val dlg = ConfirmDialogFragment()
                        val msg = getString(R.string.permission_tip8)
                        val blue = LogRecord(handler, this, tempSetting, 10)
                        val red = ActionRouter(handler, 27)
                        val showText = getString(R.string.permission_show)
                        dlg.showDialog(
                            supportFragmentManager,
                            msg,
                            blue,
                            red,
                            confirmText = showText
                        )
                        dlg.dismissCallback = DialogActionListener(tempSetting, this, 3)
                    } else {
                        PermissionRequester.requestPermissions(this, perms, 27)
                    }
                } else {
                    imagePicker.pickImages(WebViewResultHandler(this, 2))
                }
                true
            }

            10 -> with(ref as WebViewFragment) {
                viewModel.filePathCallback = filePathCallback
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    val perms = PermissionGroups.STORAGE_PERMISSIONS_ALT2
                    // The permission check runs against the host activity from requireActivity,
                    // which throws IllegalStateException if the fragment is not attached. The
                    // selector is then opened on that activity cast to AppCompatActivity.
                    if (PermissionUtils.hasSelfPermissions(requireActivity(), *perms)) {
                        viewModel.openPictureSelector(requireActivity() as AppCompatActivity)
                    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *perms)) {
                        val scope = TaggedDelegate(this)
                        val dlg = ConfirmDialogFragment()
                        val msg = getString(R.string.permission_tip8)
                        val red = DispatchAdapter(scope, 28)
                        val blue = FragmentRationaleHandler(scope)
                        val showText = getString(R.string.permission_show)
                        dlg.showDialog(
                            parentFragmentManager,
                            msg,
                            red,
                            blue,
                            confirmText = showText
                        )
                    } else {
                        // Fragment.requestPermissions delivers the answer, with code 30, to this
                        // fragment's onRequestPermissionsResult rather than to the activity's.
                        requestPermissions(perms, 30)
                    }
                } else {
                    // On API 33 and newer the fragment skips the permission step and starts
                    // imagePicker with a result callback bound to itself.
                    imagePicker.pickImages(VideoExpressResultCallback(this, 1))
                }
                true
            }

            else -> super.onShowFileChooser(view, filePathCallback, params)
        }
    }
}
