/*
 * Carries out one share action, picked by mode, from inside WebViewFragment for text handed over
 * by the page. Mode 0 shares through CommonUtils.shareToWhatsApp and then posts
 * UiTaskRunnable(fragment, 15) to the web view. Mode 1 sends to the messenger package after
 * checking that it is installed. Mode 2 opens an SMS composer when the device has telephony. Any
 * other mode copies the text to the clipboard, shows a success message and posts the same
 * UiTaskRunnable.
 */
package com.nornelix.daqiandy.ui.web

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.util3.AppHelpers
import com.nornelix.daqiandy.ui.filmdetail.fragment.UiTaskRunnable
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.hugewaves.vidiwave.R
import app.binding.WebviewLayoutBinding

class FragmentShareRunnable(

    val fragment: WebViewFragment,
    val text: String,
    val mode: Int,

) : Runnable {

    /**
     * Text-first constructor; mode 3 falls into the else branch, so this always builds the
     * copy-to-clipboard action.
     */
    constructor(text: String, fragment: WebViewFragment) : this(fragment, text, 3) {

    }
    override fun run() {

        when(mode){
            0->{

                val context = fragment.requireContext()

                val shareInfo = text
                CommonUtils.shareToWhatsApp(context,shareInfo)

                (fragment.binding as WebviewLayoutBinding).webView.post(UiTaskRunnable(fragment, 15))
            }
            1->{

                val shareInfo = text
                val context = fragment.requireContext()
                val shareAppType = ShareAppType.Twitter
                // getPackageInfo throws NameNotFoundException when the package is absent; then an
                // install tip formatted with the app name is shown, and run returns without
                // sending.
                try {
                    context.packageManager.getPackageInfo("org.telegram.messenger", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    val tip = fragment.getString(R.string.reward_center_install_tip)
                    AppHelpers.showFragmentMessageResult(
                        fragment,
                        String.format(
                            tip,
                            "Telegram"
                        )
                    )
                    return
                }
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // setPackage limits the send to that one app; the chooser wraps it with an empty
                // title.
                intent!!.setPackage("org.telegram.messenger")
                intent!!.putExtra(Intent.EXTRA_TEXT, shareInfo)
                val chooser = Intent.createChooser(intent, "")
                fragment.startActivity(chooser)

            }
            2->{

                val packageManager = fragment.requireContext().packageManager
                // Without FEATURE_TELEPHONY, a message is shown instead of starting the smsto:
                // intent.
                if(packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)){
                    val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                    // sms_body is the extra that SMS apps read as the prefilled message text.
                    smsIntent.putExtra("sms_body", text)
                    fragment.startActivity(smsIntent)
                }else{
                    AppHelpers.showFragmentMessage(
                     fragment,
                        fragment.getString(R.string.share_no_sms)
                    )
                }
            }

            else->{

                com.bumptech.glide.ClipboardUtils.copyText(text)
                AppHelpers.showFragmentMessageResult(
                    fragment,
                        fragment.getString(R.string.share_success)
                )

                (fragment.binding as WebviewLayoutBinding).webView.post(UiTaskRunnable(fragment, 15))
            }

        }


    }
}
