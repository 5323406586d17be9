/*
 * Non-cancelable dialog fragment that shows a background image with left and right click areas.
 * onCreate copies the 'param1' and 'param2' arguments into title and param2 before initView reads
 * them, and the click handlers read host at click time.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import app.binding.VipRechargeMindBinding
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.LanguageSelectCallback
import app.util3.AppHelper as ImageLoader
import app.logging2.AppHelper
import app.view.hooks.installSafeClick

/** The change-of-mind recharge dialog that the purchase page shows on leaving. */
typealias VipChangeOfMindRechargeDialog = ImageDialogFragment

class ImageDialogFragment : BaseDialogFragment<VipRechargeMindBinding>() {
    var title: String? = null
    var param2: String? = null
    var bitmap: Bitmap? = null
    /**
     * Both click handlers return without acting while this is null.
     */
    var host: LanguageSelectCallback? = null

    override fun initListener() {
        binding.apply {
            installSafeClick(DialogClickHandler(this@ImageDialogFragment, 0), leftClick)
            installSafeClick(DialogClickHandler(this@ImageDialogFragment, 1), rightClick)
        }
    }

    override fun initView() {
        super.initView()
        AppHelper.logInfoTagged("param1=====$title====param2===$param2")
        // A preset bitmap wins over param2, and either load is skipped when the fragment has no
        // context.
        if (bitmap != null) {
            context?.let {
                ImageLoader.loadBitmap(binding.imgBg, it, bitmap!!)
            }
        } else {
            context?.let {
                ImageLoader.loadImageSafeWithDefaults(binding.imgBg, it, param2, null, 300, 4)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Turns off back-press and outside-touch cancel, so the dialog closes only through code
        // such as dismiss.
        dialog?.setCancelable(false)
    }
}
