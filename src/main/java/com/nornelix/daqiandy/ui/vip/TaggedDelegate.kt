/*
 * TaggedDelegate is one object that implements several callback interfaces and forwards each
 * callback to whatever `target` holds. Each callback casts `target` to the type it expects, so an
 * instance only serves the callbacks that match what it was built with. `kind` picks the branch
 * inside cancel and confirm. The flows are: picked media become a path list posted to LiveData;
 * denied or cancelled picking completes the pending file callback with null; a parsed SVGA
 * animation is shown looping; ad state changes update a store and run an action; and another
 * action dismisses a popup.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView


import com.nornelix.daqiandy.ui.filmdetail.PermissionRequestHandler
import com.nornelix.daqiandy.ui.usermessage.UserMessagePermissionCallback as UserMessageConfirmHandler
import com.nornelix.daqiandy.ui.web.FileChooserViewModel as WebFileChooser
import com.nornelix.daqiandy.ui.web.WebViewFragment as WebFragment
import com.nornelix.daqiandy.ui.web.PermissionGroups
import com.nornelix.daqiandy.widgets.CheckInView
import com.nornelix.daqiandy.widgets.DialogActionListener
import com.nornelix.daqiandy.widgets.PermissionRequestListener
import com.hugewaves.vidiwave.R
import com.luck.picture.lib.entity.LocalMedia
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import app.support2.AppUtils
import com.luck.picture.lib.interfaces.OnResultCallbackListener as ResultListener
import toast.ToastUtils

import java.lang.ref.WeakReference
import com.nornelix.daqiandy.widgets.player.AdStateListener
import callback.ActionCallback
import adstate.AdStateStore
import binder.BoundTarget
import functions.Action
import logging.LogUtil as LogUtils
import webhost.WebHostPage


/**
 * cancel checks only for kind 2 and confirm only for kind 0, so every other kind takes their else
 * branches.
 */
class TaggedDelegate(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : DialogActionListener,
    ResultListener<LocalMedia>,
    PermissionRequestListener,
    ActionCallback,
    AdStateListener,
    SVGAParser.ParseCompletion
{

    constructor() : this(ArrayList<Any?>(), 14)

    // The WeakReference keeps this delegate from holding the fragment alive, and the callbacks
    // that use get() skip their work once it has been collected.
    constructor(fragment: WebFragment) : this(WeakReference(fragment), 4)

    // A null result list is ignored and null entries are skipped, so the posted list may be
    // shorter than the selection.
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result != null) {
            val fileChooser = target as WebFileChooser
            val paths = ArrayList<String?>()
            for (media in result) {
                if (media != null) {
                    // The cropped path wins over the compressed path, which wins over the
                    // original, so an item with isCut false and isCompressed true yields
                    // compressPath.
                    paths.add(if (media.isCut) media.cutPath else if (media.isCompressed) media.compressPath else media.path)
                }
            }
            fileChooser.resultLiveData.postValue(paths)
        }
    }

    // With any kind other than 2, `target` must be a WeakReference to the fragment.
    override fun cancel() {
        when (kind) {
            2 -> (target as PermissionRequestHandler).cancel()
            else -> {
                val fragment = (target as WeakReference<*>).get() as WebFragment?
                if (fragment != null) {
                    ToastUtils.show(fragment, fragment.getString(R.string.permission_denied))
                    val valueCallback = fragment.viewModel.filePathCallback
                    // Passing null completes the pending chooser request with no files, and
                    // clearing the field afterward prevents a second delivery.
                    valueCallback?.onReceiveValue(null)
                    fragment.viewModel.filePathCallback = null
                }
            }
        }
    }

    override fun confirm() {
        when (kind) {
            0 -> (target as UserMessageConfirmHandler).proceed()
            else -> {
                // This opens the system details screen for this app's package, where permissions
                // can be granted by hand.
                val baseIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val fragment = target as WebFragment
                val uri = Uri.fromParts("package", AppUtils.getPackageName(fragment.requireContext()), null)
                baseIntent.setData(uri)
                fragment.startActivity(baseIntent)
            }
        }
    }

    override fun requestPermission() {
        val fragment = (target as WeakReference<*>).get() as WebFragment? ?: return
        // 30 is the request code that comes back with the fragment's permission result.
        fragment.requestPermissions(PermissionGroups.STORAGE_PERMISSIONS_ALT2, 30)
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val checkInView = target as CheckInView
        // Every binding access is null-safe, so a missing binding makes this method do nothing.
        checkInView.mLayoutCheckInViewBinding?.svgaImage?.visibility = View.VISIBLE
        checkInView.mLayoutCheckInViewBinding?.svgaImage?.setImageDrawable(SVGADrawable(videoItem))
        checkInView.mLayoutCheckInViewBinding?.svgaImage?.loops = -1
        checkInView.mLayoutCheckInViewBinding?.svgaImage?.startAnimation()
    }

    // This clears the picker cancellation the same way cancel does, but through the chooser view
    // model.
    override fun onCancel() {
        val fileChooser = target as WebFileChooser
        val valueCallback = fileChooser.filePathCallback
        valueCallback?.onReceiveValue(null)
        fileChooser.filePathCallback = null
    }

    fun getBoundTarget(): BoundTarget {
        return target as BoundTarget
    }

    override fun onAdStateChanged() {
        LogUtils.debug("setPreviewBottomAd===444")
        // The state is stored before the action runs, so the action already sees it.
        AdStateStore.setState(3)
        (target as Action).invoke()
    }

    override fun onAction() {
        val hostPage = target as WebHostPage
        val popup = hostPage.popup
        // A null popup means nothing is dismissed.
        popup?.dismissPopup()
    }
}
