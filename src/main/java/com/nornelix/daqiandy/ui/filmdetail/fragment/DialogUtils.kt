/*
 * Builds dialog fragments and holds two permission arrays. Each popup factory moves the bean's
 * bitmap onto the new fragment, packs the bean and the popup type into arguments under the same
 * two keys, and attaches the caller's callback.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.Manifest
import android.os.Bundle
import com.nornelix.daqiandy.bean.CommonPopupDialogBean

object DialogUtils {
    fun createDialog(): BottomSelectDefinitionFragment {
        return BottomSelectDefinitionFragment()
    }

    fun newPopupFragment(
        popupType: Int,
        popupDialogBean: CommonPopupDialogBean,
        listener: DialogCallback?
    ): CommonPopupDialogFragment {
        val fragment = CommonPopupDialogFragment()

        // The bitmap is handed to the fragment directly and cleared on the bean before
        // putParcelable, so the bundle carries the bean without the image. The caller's bean is
        // left with a null picBitMap.
        fragment.cachedImage = popupDialogBean.picBitMap
        popupDialogBean.picBitMap = null

        val bundle = Bundle()
        bundle.putParcelable("key", popupDialogBean)
        bundle.putInt("key1", popupType)

        fragment.arguments = bundle
        fragment.callback = listener

        return fragment
    }

    fun newBottomPopupFragment(
        popupType: Int,
        popupDialogBean: CommonPopupDialogBean,
        listener: VisibilityCallback?
    ): CommonPopupDialog {
        val fragment = CommonPopupDialog()

        // Same bitmap hand-off as newPopupFragment, here stored in cover.
        fragment.cover = popupDialogBean.picBitMap
        popupDialogBean.picBitMap = null

        val bundle = Bundle()
        bundle.putParcelable("key", popupDialogBean)
        bundle.putInt("key1", popupType)
        fragment.arguments = bundle
        fragment.listener = listener

        return fragment
    }

    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    val notificationPermissions = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS,
    )
}
