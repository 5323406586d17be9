/*
 * Runs one share action on AiSwapFaceWebViewActivity, chosen by mode, for text from the web page,
 * and uses toasts for feedback. Mode 0 opens an SMS composer if the device has telephony. Mode 1
 * shares via CommonUtils.shareToWhatsApp. Mode 2 sends to the messenger package if it is
 * installed. Other modes copy the text to the clipboard. After the mode 1 and clipboard paths, the
 * page's JavaScript function onCloseShareModal() is called through wvWebView.
 */
package com.nornelix.daqiandy.ui.web

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.binding.ActivityWebViewBinding
import app.util3.AppHelpers
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.hugewaves.vidiwave.R

class ShareActionRunnable(
    val activity: AiSwapFaceWebViewActivity,
    val text: String,
    val mode: Int

) : Runnable {

    /**
     * Text-first constructor; mode 3 reaches the else branch, so it always builds the clipboard
     * action.
     */
    constructor(text: String, activity: AiSwapFaceWebViewActivity) : this(activity, text, 3) {

    }
    override fun run() {
      when(mode){
          0->{

              val packageManager = activity.packageManager
              // Without telephony the SMS intent is not started; a toast says SMS is unavailable
              // instead.
              if(packageManager!= null&&packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)){
                  val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                  smsIntent.putExtra("sms_body", text)
                  activity.startActivity(smsIntent)
              }else{
                  AppHelpers.showToastIfNotEmpty(
                      activity,
                      activity.getString(R.string.share_no_sms)
                  )
              }
          }
          1->{
              val context = activity
              CommonUtils.shareToWhatsApp(context,text)
              val binding = activity.binding
            (binding as ActivityWebViewBinding).wvWebView.loadUrl("javascript:onCloseShareModal()")
          }
          2->{
              val shareInfo = text
              val shareAppType = ShareAppType.Twitter
              val context = activity
              try {
                  // An uninstalled package throws NameNotFoundException; the install tip is
                  // toasted and run returns before any intent is built.
                  context.packageManager.getPackageInfo("org.telegram.messenger", 0)
              } catch (e: PackageManager.NameNotFoundException) {
                  val tip = context.getString(R.string.reward_center_install_tip)
                  app.util3.AppHelpers.showToastIfNotEmpty(
                      context,
                      String.format(
                          tip,
                          "Telegram"
                      )
                  )
                  return
              }
              val intent = Intent(Intent.ACTION_SEND)
              intent.type = "text/plain"
              intent!!.setPackage("org.telegram.messenger")
              intent!!.putExtra(Intent.EXTRA_TEXT, shareInfo)
              val chooser = Intent.createChooser(intent, "")
              context.startActivity(chooser)
          }

          else->{

              com.bumptech.glide.ClipboardUtils.copyText(text)
              app.util3.AppHelpers.showToastIfNotEmpty(
                  activity,
                  activity.getString(R.string.share_success)
              )
              // The binding is cast to ActivityWebViewBinding to reach wvWebView; loadUrl with a
              // javascript: URL runs that script in the page currently loaded.
              val binding = activity.binding
              (binding as ActivityWebViewBinding).wvWebView.loadUrl("javascript:onCloseShareModal()")
          }

      }


    }
}
