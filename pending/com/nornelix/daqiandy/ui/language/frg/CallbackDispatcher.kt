package com.nornelix.daqiandy.ui.language.frg

import app.adapter.ItemTypeAdapter
import app.analytics.EventTracker
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback as PermissionCallback
import com.nornelix.base.view.PasswordInputView
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.bean.VipHelpBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.login.fragment.email.EmailLoginFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.EnterCodeBottomSheet
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment
import com.nornelix.daqiandy.ui.qrcode.GlideImageEngine
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity
import com.nornelix.daqiandy.ui.setting.LanguagePreferenceSheetFragment
import com.nornelix.daqiandy.ui.setting.SettingActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.nornelix.daqiandy.ui.web.GlideCropImageEngine
import com.nornelix.daqiandy.ui.web.WebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.PasteCallback
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yalantis.ucrop.UCrop
import media.util.CropLauncher
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import kotlinx.coroutines.launch
import com.nornelix.daqiandy.ui.shortplay.dismissDialogAndRefresh
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import app.binding.ActivityShortPlayBinding
import app.logging2.AppHelper
import kotlinx.coroutines.Dispatchers
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import android.app.Activity
import listeners.AdapterListener
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

/**
 * One object serves many listener interfaces, and kind picks both the branch and the type target
 * is cast to. A kind paired with the wrong target type throws ClassCastException at the first
 * cast. Unlisted kinds fall into each method's else branch, so they must still match that branch's
 * type.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) :
    PasteCallback,
    PasswordInputView.InputListener,
    ItemClickListener,
    PermissionCallback<Any?>,
    AdapterListener {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            12 -> onResult(result)

            21 -> {
                val holder = target as WebViewActivity
                val permissions = result as Map<String, Boolean>
                // Save only when every requested permission was granted
                if (permissions.isNotEmpty()) {
                    for (value in permissions.values) {
                        if (!value) {
                            CommonUtils.showToastResource(R.string.permission_tip8)
                            return
                        }
                    }
                }
                holder.saveImage()
            }

            else -> {
                val holder = target as WebViewFragment
                val permissions = result as Map<String, Boolean>
                // Same rule as kind 21: an empty map saves, and any denial stops with one toast.
                if (permissions.isNotEmpty()) {
                    for (value in permissions.values) {
                        if (!value) {
                            CommonUtils.showToastResource(R.string.permission_tip8)
                            return
                        }
                    }
                }
                holder.saveBitmap()
            }
        }
    }

    fun onResult(result: Any?) {
        when (kind) {
            12 -> {
                val holder = target as ShortVideoPlayActivity
                val activityResult = result as ActivityResult
                val intent = activityResult.data
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val type = intent?.getStringExtra("purchase_type") ?: ""
                    AppHelper.logInfoTagged("VipWebViewActivity===$type ${intent?.getIntExtra("type_input", 0)}")
                    // Only the success type refreshes. A missing extra becomes "" and changes
                    // nothing.
                    if (type != "purchase_type_failed" && type == "purchase_type_success") {
                        AppHelper.logInfoTagged("short===VipWebViewActivity.PURCHASE_TYPE_SUCCESS===selectPosition==${holder.viewModel.retryCount}")
                        // This is dispatched rather than run inline, so on the main thread it can
                        // run after the list moves below.
                        holder.lifecycleScope.launch(Dispatchers.Main) {
                            holder.dismissDialogAndRefresh()
                        }
                        val vb: ActivityShortPlayBinding = holder.binding as ActivityShortPlayBinding
                        // Both calls use retryCount, so the list scrolls to and plays the episode
                        // chosen before the purchase.
                        vb.listPlayerView.moveToPosition(holder.viewModel.retryCount)
                        (holder.binding as ActivityShortPlayBinding).listPlayerView.setPlayPosition(holder.viewModel.retryCount)
                        holder.updateAdsButton(true)
                    }
                }
            }

        }
    }

    /**
     * Kind 1 is email, kind 4 is phone, and any other kind is the WhatsApp login fragment.
     */
    override fun onPaste() {
        when (kind) {
            1 -> (target as EmailLoginFragment).isRegisterFlow = true
            4 -> (target as PhoneLoginFragment).isAgreementChecked = true
            else -> (target as WhatsAppLoginFragment).checkedFlag = true
        }
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            9 -> {
                val holder = target as ItemTypeAdapter
                val helpQA: VipHelpBean = adapter.items[position] as VipHelpBean
                helpQA.isExpand = !helpQA.isExpand
                holder.notifyItemChanged(position)
            }

            11 -> {
                val holder = target as LanguagePreferenceSheetFragment
                val listener = holder.selectionListener!!
                val list = holder.list
                val pref = list[position] as LanguagePreference
                val activity = listener.target as SettingActivity
                val currentLang = ConfigKeys.getLanguagePreference()

                // DEFAULT is stored as null, so a null stored value compares as DEFAULT.
                // Re-picking the current choice saves nothing, but the sheet is still dismissed
                // below.
                if ((currentLang ?: LanguagePreference.DEFAULT) != pref) {
                    val newLang = if (pref == LanguagePreference.DEFAULT) null else pref
                    ConfigKeys.setLanguagePreference(newLang)
                    // The event gets the fixed name "mainstream" for DEFAULT, and the tab label
                    // string for any other choice.
                    val name = if (pref == LanguagePreference.DEFAULT) "mainstream" else activity.getString(
                        pref.tabRes
                    )
                    EventTracker.reportLanguageSave(5, 0, name, null)

                    if (activity.viewModel.isLogin()) {
                        val viewModel = activity.viewModel
                        if (viewModel.isLogin()) {
                            viewModel.launch(
                                { viewModel.updateContentLanguage(activity, pref) },
                                { },
                                { },
                                false,
                                false
                            )
                        }
                    }

                    activity.updateLanguageText()
                    LiveEventBus.get("preference_language_change").post(true)
                }

                holder.dismiss()
            }

            14 -> {
                val activity = target as CricketContentActivity

                activity.playerHelper?.apply {
                    selectedPosition = position
                    notifyDataSetChanged()
                }

                (activity.playerHelper?.items?.get(position) as CricketLiveBean?)?.let { cricketBean ->
                    EventTracker.trackCricketDetailEvent(6, line = StringUtil.concatInt(position + 1, "line"))
                    // pendingTab and liveBean are set before the load starts, so the load sees the
                    // new line.
                    activity.pendingTab = position
                    activity.liveBean = cricketBean
                    activity.viewModel.loadCricketLive(cricketBean)
                }
            }

            16 -> {
                val activity = target as SportLiveTVNewActivity
                // The adapter selection moves even when getOrNull finds no item at this position.
                // In that case nothing is tracked or loaded.
                activity.lineAdapter?.setSelectedPosition(position)

                (activity.lineAdapter?.items?.getOrNull(position) as PlayInfo?)?.let { playInfo ->
                    EventTracker.trackLiveDetailEvent(2, line = StringUtil.concatInt(position + 1, "line"))
                    activity.selectedPosition = position
                    activity.loadPlayOrFetch(playInfo)
                }
            }

        }
    }

    /**
     * Kind 2 is the email sheet, kind 3 is the phone dialog, and any other kind is the WhatsApp
     * sheet.
     */
    override fun onInputCompleted(code: String) {
        when (kind) {
            else -> EnterCodeBottomSheet.onCodeEntered(target as EnterCodeBottomSheet, code)
        }
    }

    /**
     * Every branch starts the crop with UCrop.REQUEST_CROP, so the result comes back under that
     * code. The branches differ only in the target type and the image engine.
     */
    override fun startCrop(dispatcher: CropLauncher, uri1: Uri, uri2: Uri, list: ArrayList<String>) {
        when (kind) {
            8 -> {
                val holder = target as QRCodeScanActivity
                val uCropOps = UCrop.of(uri1, uri2, list)
                uCropOps.setImageEngine(GlideImageEngine())
                uCropOps.start(holder, dispatcher, UCrop.REQUEST_CROP)
            }

            else -> {
                val holder = target as AppCompatActivity
                val uCropOps = UCrop.of(uri1, uri2, list)
                uCropOps.setImageEngine(GlideCropImageEngine())
                uCropOps.start(holder, dispatcher, UCrop.REQUEST_CROP)
            }
        }
    }
}
