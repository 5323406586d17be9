/*
 * Runs a camera QR scanner that can also decode a QR code picked from the gallery. Both paths
 * return the decoded text through the SCAN_RESULT extra and then finish. On API levels above S_V2,
 * imagePicker picks the image, and the image is decoded on the IO dispatcher. On older levels,
 * storage permission is checked first. If it is missing, a rationale dialog is shown or the
 * permission is requested with code 16. onRequestPermissionsResult then either opens the selector
 * or explains the denial. imagePicker is created at the end of initUI, so it exists before any tap
 * can reach it.
 */
package com.nornelix.daqiandy.ui.qrcode

import android.content.Intent
import android.os.Build
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.logging.DispatchAdapter
import app.logging2.AppHelper
import app.media2.ActionRouter
import app.media2.CallbackDelegate
import app.ui.controller.ActionHandler
import app.util3.AppHelpers.showToastIfNotEmpty
import app.view.hooks.setSafeClick
import com.nornelix.daqiandy.ui.filmdetail.QrCodePermissionHandler
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.SuccessResult
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.ads.PictureEngine
import com.hugewaves.vidiwave.R
import com.king.zxing.BarcodeCameraScanActivity
import com.king.camera.scan.CameraScan
import barcode.BarcodeHints
import barcode.DecodeConfig
import barcode2.AbstractDecoder
import barcode2.ModeReaderDecoder
import com.luck.picture.lib.config.SelectMimeType
import com.nornelix.daqiandy.utils.ImagePickEngine
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.PermissionUtils
import com.luck.picture.lib.basic.PictureSelectionModel as CodecWrapper

class QRCodeScanActivity : BarcodeCameraScanActivity() {

    /**
     * Assigned at the end of initUI. The click handler reads it only on a tap, after initUI has
     * returned.
     */
    lateinit var imagePicker: androidx.camera.lifecycle.ImagePicker

    //设置解码格式
    override fun createAnalyzer(): AbstractDecoder {
        val config = DecodeConfig()
        // Limits the decoder to the formats in BarcodeHints.qrHints.
        config.hints = BarcodeHints.qrHints
        config.scale = 0.8f
        return ModeReaderDecoder(config, 1)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_qrcode_scan
    }

    override fun initCameraScan(cameraScan: CameraScan) {
        // Keeps the base class's camera setup, then turns on the beep.
        super.initCameraScan(cameraScan)
        cameraScan.setPlayBeep(true)
    }


    override fun initUI() {
        // The base setup runs before this method looks up the back button and the image button.
        super.initUI()

        val llBack = findViewById<LinearLayout>(R.id.ll_back)
        val flImage = findViewById<FrameLayout>(R.id.flImg)

        setSafeClick({
            finish()
        }, llBack)

        setSafeClick({
            // S_V2 is API 32, so only API 33 and later use imagePicker without a
            // storage-permission check.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                imagePicker.pickImage { result ->
                    if (result is SuccessResult) {
                        // Only the first picked file is decoded. An empty selection does nothing
                        // and shows no toast.
                        val path = result.files.firstOrNull()
                        path?.let { filePath ->
                            lifecycleScope.launch(Dispatchers.IO) {
                                try {
                                    val bitmap = com.bumptech.glide.Glide.with(this@QRCodeScanActivity)
                                        .asBitmap()
                                        .load(filePath.absolutePath).submit().get()
                                    // Same decode as decodeQrUrl, applied to the local file's
                                    // absolute path.
                                    val str = fm.CodeUtils.parseCode(bitmap)
                                    if (str.orEmpty().isNotEmpty()) {
                                        //返回结果,code就是扫码结果
                                        val intent = Intent()
                                        intent.putExtra("SCAN_RESULT", str)
                                        setResult(RESULT_OK, intent)
                                        finish()
                                    } else {
                                        withContext(Dispatchers.Main) {
                                            showToastIfNotEmpty(
                                                this@QRCodeScanActivity,
                                                this@QRCodeScanActivity.getString(R.string.share_faile)
                                            )
                                        }
                                        return@launch
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    AppHelper.logCrash(ex)
                                    withContext(Dispatchers.Main) {
                                        showToastIfNotEmpty(
                                            this@QRCodeScanActivity,
                                            this@QRCodeScanActivity.getString(R.string.share_faile)
                                        )
                                    }
                                    return@launch
                                }
                            }
                        }
                    }
                }
            } else {
                // Below API 33, storage permission must already be granted before the selector can
                // open directly.
                if (PermissionUtils.hasSelfPermissions(this, *StoragePermissions.PERMISSIONS)) {
                    openImagePicker()
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *StoragePermissions.PERMISSIONS)) {
                    val permissionHandler = QrCodePermissionHandler(this)
                    ConfirmDialogFragment().showDialog(
                        supportFragmentManager,
                        getString(R.string.permission_tip9),
                        ActionRouter(permissionHandler, 14),
                        DispatchAdapter(permissionHandler, 17),
                        confirmText = getString(R.string.permission_show)
                    )
                } else {
                    // Request code 16 is the only code that onRequestPermissionsResult handles.
                    ActivityCompat.requestPermissions(this, StoragePermissions.PERMISSIONS, 16)
                }
            }
        }, flImage)

        EventTracker.reportAccountScan(1)
        //初始化选择图片的回调
        imagePicker = androidx.camera.lifecycle.ImagePicker(this, this, 12)

    }

    /**
     * Opens the gallery selector for images only, without a camera entry, using Glide, crop and
     * compress engines. The result is delivered to the ActionRouter callback.
     */
    fun openImagePicker() {
        val pictureSelector = PictureEngine.create(this@QRCodeScanActivity)
        val selector = CodecWrapper(pictureSelector, SelectMimeType.ofImage())
        selector.setSelectionMode(1)
        selector.isDisplayCamera(false)
        // Each call builds its own selector config, so earlier pickers' engines are not reused.
        selector.setImageEngine(androidx.camera.lifecycle.GlideImageEngine(15))
        selector.setCropEngine(CallbackDispatcher(this, 8))
        selector.setCompressEngine(ImagePickEngine)
        selector.forResult(ActionRouter(this, 17))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The superclass still receives every permission result before this code checks for its
        // own request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored here.
        if (requestCode == 16) {
            // verifyPermissions holds only when every requested permission was granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openImagePicker()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *StoragePermissions.PERMISSIONS)) {
                ConfirmDialogFragment().showDialog(
                    supportFragmentManager,
                    getString(R.string.permission_tip9_1),
                    DispatchAdapter(null, 22),
                    ActionHandler(this, 20),
                    confirmText = getString(R.string.permission_setting)
                )
            } else {
                // Still promptable, so a toast is enough, and the next tap will ask again.
                showToastIfNotEmpty(this, getString(R.string.permission_denied))
            }
        }
    }
}
