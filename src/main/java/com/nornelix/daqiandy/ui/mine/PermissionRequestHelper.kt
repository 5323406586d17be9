/*
 * Routes permission-request results for MineFragment by request code. Codes 11 and 12 check
 * storage and camera grants and, when all are granted, open the user message screen through the
 * view model. Code 13 checks the camera alone and opens the QR scanner when it is granted. A
 * denial checked against the code's own array leads either to a prompt or to a fallback, and
 * unknown codes are ignored.
 */
package com.nornelix.daqiandy.ui.mine

import app.media2.CallbackDelegate
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import permissions.dispatcher.PermissionUtils

internal object PermissionRequestHelper {
     /**
      * Code 11 checks this array for a rationale.
      */
     val STORAGE_AND_CAMERA_PERMISSIONS =
         arrayOf(
             android.Manifest.permission.READ_EXTERNAL_STORAGE,
             android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
             android.Manifest.permission.CAMERA
         )

     /**
      * Code 12 checks this array; its entries match STORAGE_AND_CAMERA_PERMISSIONS.
      */
     val STORAGE_AND_CAMERA_PERMISSIONS_SECONDARY =
         arrayOf(
             android.Manifest.permission.READ_EXTERNAL_STORAGE,
             android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
             android.Manifest.permission.CAMERA
         )

     /**
      * requestCode must be one of the codes that the fragment used when it requested the
      * permissions, or nothing happens.
      */
     fun onRequestPermissionsResult(
         fragment: MineFragment,
         requestCode: Int,
         grantResults: IntArray,
     ) {
         when (requestCode) {
             11 -> {
                 if (PermissionUtils.verifyPermissions(*grantResults)) {
                     // A detached fragment has a null activity, and then a grant has no effect.
                     fragment.activity?.let { fragment.viewModel.toUserMessage(it) }
                 } else {
                     // After a denial, no rationale usually means the system will not prompt
                     // again, so the user gets the permission dialog. Otherwise the denial goes to
                     // handleVipClick.
                     if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, *STORAGE_AND_CAMERA_PERMISSIONS)) {
                         fragment.showPermissionDialog()
                     } else {
                         fragment.handleVipClick()
                     }
                 }
             }

             // Same flow as code 11, but the rationale check uses the secondary array.
             12 -> {
                 if (PermissionUtils.verifyPermissions(*grantResults)) {
                     fragment.activity?.let { fragment.viewModel.toUserMessage(it) }
                 } else {
                     if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, *STORAGE_AND_CAMERA_PERMISSIONS_SECONDARY)) {
                         fragment.showPermissionDialog()
                     } else {
                         fragment.handleVipClick()
                     }
                 }
             }

             13 -> {
                 if (PermissionUtils.verifyPermissions(*grantResults)) {
                     fragment.openQRCodeScan()
                 } else {
                     if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, *CAMERA_PERMISSIONS)) {
                         // The dialog shows the permission tip with a settings button, and its
                         // callbacks get the fragment plus a CallbackDelegate carrying 13.
                         ConfirmDialogFragment().showDialog(
                             fragment.childFragmentManager,
                             fragment.getString(R.string.permission_tip1),
                             MineDialogCallback(fragment), CallbackDelegate(fragment, 13),
                             confirmText = fragment.getString(R.string.permission_setting)
                         )
                     } else {
                         // Code 13 falls back to onScanPermissionDenied, where codes 11 and 12 use
                         // handleVipClick.
                         fragment.onScanPermissionDenied()
                     }
                 }
             }

             else -> Unit
         }
     }

     @JvmField
     val CAMERA_PERMISSIONS =
         arrayOf(
             android.Manifest.permission.CAMERA
         )
}
