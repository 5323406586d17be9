/*
 * Routes UI callbacks from many screens through one adapter object that stands in for several
 * listener interfaces: paste, code entry, list item clicks, activity results and image cropping.
 * Each instance pairs a target screen or adapter with an integer kind. Every callback switches on
 * that kind and casts the target to the type that branch expects. The branch then changes state on
 * the target directly, or starts its follow-up work such as saving, reloading, navigating or
 * cropping. Several branches also post LiveEventBus messages or report analytics events after the
 * change.
 */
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
import androidx.fragment.app.Fragment as CropLauncher
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import kotlinx.coroutines.launch
import app.analytics.UpdateEvent
import androidx.fragment.app.FragmentActivity
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.ParentalControlBean
import com.nornelix.daqiandy.bean.VipSellInfo1
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.parental.ParentalControlActivity
import com.nornelix.daqiandy.ui.report.ReportVideoDialogFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.ImageLoaderEngine
import com.nornelix.daqiandy.ui.usermessageComplete.UserMessageCompleteActivity
import com.nornelix.daqiandy.ui.vip.RenewVipDialog
import com.nornelix.daqiandy.ui.web.GlideCropImageLoader
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import app.binding.ParentalControlSettingBinding
import app.binding.UserMessageCompleteBinding
import membership.MemberUtils
import navigation.LiveTvNavigator
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.nornelix.daqiandy.ui.shortplay.dismissDialogAndRefresh
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import app.binding.ActivityShortPlayBinding
import app.logging2.AppHelper
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import android.app.Activity
import com.luck.picture.lib.engine.CropFileEngine
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

/**
 * The kind must match the target's type for the interface being called, because each branch casts
 * the target without checking and a mismatch throws ClassCastException. Kinds used per callback:
 * activity results 12, 21 and the rest; paste 1, 4 and the rest; item clicks 7, 9, 10, 11, 14, 15,
 * 16, 18 and the rest; cropping 8, 17, 20 and the rest.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) :
    PasteCallback,
    PasswordInputView.InputListener,
    ItemClickListener,
    PermissionCallback<Any?>,
    CropFileEngine {

    /**
     * Kind 12 is a purchase activity result, and other kinds are permission results that gate
     * saving an image from a web view activity or fragment.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // The purchase handling for kind 12 lives in onResult, so the same logic is reachable
            // by calling onResult directly.
            12 -> onResult(result)

            21 -> {
                val holder = target as WebViewActivity
                // The result is treated as a map from permission name to granted flag, and this
                // unchecked cast throws if a different type arrives.
                val permissions = result as Map<String, Boolean>
                // Save only when every requested permission was granted
                if (permissions.isNotEmpty()) {
                    // For example, {CAMERA: true, STORAGE: false} shows the toast and returns
                    // before saving, while {CAMERA: true} falls through to the save.
                    for (value in permissions.values) {
                        if (!value) {
                            CommonUtils.showToastResource(R.string.permission_tip8)
                            return
                        }
                    }
                }
                // An empty map skips the loop and also reaches the save.
                holder.saveImage()
            }

            else -> {
                // Every kind other than 12 and 21 lands here, so the target must be a
                // WebViewFragment.
                val holder = target as WebViewFragment
                val permissions = result as Map<String, Boolean>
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

    /**
     * Only kind 12 does anything; for any other kind the result is ignored.
     */
    fun onResult(result: Any?) {
        when (kind) {
            12 -> {
                val holder = target as ShortVideoPlayActivity
                val activityResult = result as ActivityResult
                val intent = activityResult.data
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // A missing intent or extra becomes an empty string, so nothing below runs.
                    val type = intent?.getStringExtra("purchase_type") ?: ""
                    AppHelper.logInfoTagged("VipWebViewActivity===$type ${intent?.getIntExtra("type_input", 0)}")
                    if (type != "purchase_type_failed" && type == "purchase_type_success") {
                        AppHelper.logInfoTagged("short===VipWebViewActivity.PURCHASE_TYPE_SUCCESS===selectPosition==${holder.viewModel.retryCount}")
                        // The dismissal is dispatched through the activity's lifecycleScope rather
                        // than run inline, and it is cancelled if the activity is destroyed first.
                        holder.lifecycleScope.launch(Dispatchers.Main) {
                            holder.dismissDialogAndRefresh()
                        }
                        val vb: ActivityShortPlayBinding = holder.binding as ActivityShortPlayBinding
                        // The view model's retryCount is used as the list position, both to scroll
                        // the player list and to set its play position, so it must hold the
                        // episode index to resume.
                        vb.listPlayerView.moveToPosition(holder.viewModel.retryCount)
                        (holder.binding as ActivityShortPlayBinding).listPlayerView.setPlayPosition(holder.viewModel.retryCount)
                        holder.updateAdsButton(true)
                    }
                }
            }

        }
    }

    /**
     * Reloads the fragment's language items only while it is attached to an activity, then always
     * posts an UpdateEvent on the film_language_bottom_ad channel, even when detached.
     */
    fun onSheetResult(result: ContentLayoutHolder) {
        val fragment = target as LanguageFragment
        val activity = fragment.activity
        if (activity != null) {
            val viewModel = fragment.viewModel
            viewModel.loadLanguageItems(activity)
        }
        LiveEventBus.get<Any>("film_language_bottom_ad").post(UpdateEvent())
    }

    /**
     * Pasting sets a flag on the target login screen: email for kind 1, phone for kind 4, and
     * WhatsApp for every other kind.
     */
    override fun onPaste() {
        when (kind) {
            1 -> (target as EmailLoginFragment).isRegisterFlow = true
            4 -> (target as PhoneLoginFragment).isAgreementChecked = true
            else -> (target as WhatsAppLoginFragment).checkedFlag = true
        }
    }

    /**
     * Each branch reads the tapped item from the adapter's data by position, so a position outside
     * the data throws, except in kind 16 and the null-safe lookup in kind 14.
     */
    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            9 -> {
                val holder = target as ItemTypeAdapter
                // Tapping flips the help entry's expanded state, and only that row is rebound.
                val helpQA: VipHelpBean = adapter.data[position] as VipHelpBean
                helpQA.isExpand = !helpQA.isExpand
                holder.notifyItemChanged(position)
            }

            11 -> {
                val holder = target as LanguagePreferenceSheetFragment
                // The sheet must have a selection listener whose target is a SettingActivity;
                // otherwise the non-null assertion or the cast throws.
                val listener = holder.selectionListener!!
                val list = holder.list
                val pref = list[position] as LanguagePreference
                val activity = listener.target as SettingActivity
                val currentLang = ConfigKeys.getLanguagePreference()

                // A stored null counts as DEFAULT. For example, with nothing stored, tapping
                // DEFAULT changes nothing, while tapping another preference saves it. Choosing
                // DEFAULT later stores null again.
                if ((currentLang ?: LanguagePreference.DEFAULT) != pref) {
                    val newLang = if (pref == LanguagePreference.DEFAULT) null else pref
                    ConfigKeys.setLanguagePreference(newLang)
                    val name = if (pref == LanguagePreference.DEFAULT) "mainstream" else activity.getString(
                        pref.tabRes
                    )
                    // The reported name is "mainstream" for DEFAULT and otherwise the preference's
                    // localized tab label.
                    EventTracker.reportLanguageSave(5, 0, name, null)

                    if (activity.viewModel.isLogin()) {
                        val viewModel = activity.viewModel
                        if (viewModel.isLogin()) {
                            // The content-language update is sent to the server only for logged-in
                            // users, with empty success and failure callbacks. The local text
                            // refresh and the bus post below run either way.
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
                    LiveEventBus.get<Any>("preference_language_change").post(true)
                }

                // The sheet closes whether or not the language changed.
                holder.dismiss()
            }

            14 -> {
                val activity = target as CricketContentActivity

                // The selected line is highlighted before the data lookup, so an out-of-range
                // position still updates the highlight.
                activity.playerHelper?.apply {
                    selectedPosition = position
                    notifyDataSetChanged()
                }

                (activity.playerHelper?.data?.get(position) as CricketLiveBean?)?.let { cricketBean ->
                    EventTracker.trackCricketDetailEvent(6, line = StringUtil.concatInt(position + 1, "line"))
                    // pendingTab and liveBean are set before requestLive, so the activity has the
                    // chosen line when the live data returns.
                    activity.pendingTab = position
                    activity.liveBean = cricketBean
                    activity.viewModel.requestLive(cricketBean)
                }
            }

            16 -> {
                val activity = target as SportLiveTVNewActivity
                // getOrNull below makes a tap past the end change only the highlight, with no
                // playback request.
                activity.lineAdapter?.setSelectedPosition(position)

                (activity.lineAdapter?.data?.getOrNull(position) as PlayInfo?)?.let { playInfo ->
                    EventTracker.trackLiveDetailEvent(2, line = StringUtil.concatInt(position + 1, "line"))
                    activity.selectedPosition = position
                    activity.loadPlayOrFetch(playInfo)
                }
            }


            7 -> {
                val holder = target as ParentalControlActivity
                val currentPosition = holder.adapter.selectedPosition
                var newPosition = position
                // For example, with the current selection at 3, tapping 2 selects 1 and tapping 3
                // selects 2, while tapping 5 selects 5. Tapping 0 gives -1, which is clamped to 0.
                if (newPosition <= currentPosition) {
                    newPosition = position - 1
                }
                holder.adapter.selectedPosition = if (newPosition < 0) 0 else newPosition
                holder.selectedRating = (holder.adapter.data[holder.adapter.selectedPosition] as ParentalControlBean).rating
                (holder.binding as ParentalControlSettingBinding).parentalSettingText.isSelected = holder.selectedRating != holder.initialRating
                // Every row is rebound because both the old and the new selection must redraw.
                holder.adapter.notifyItemRangeChanged(0, holder.adapter.data.size)
            }

            10 -> (target as ReportVideoDialogFragment).onReportTypeClick(adapter, view, position)


            15 -> {
                val holder = target as CricketDetailFragment
                val activity = holder.activity
                if (activity != null) {
                    val channelBean = holder.channelAdapter.data[position] as Channel
                    val id = channelBean.id
                    // Channels without an id are ignored; the id is converted to a Long for the
                    // live TV navigator.
                    if (id != null) {
                        LiveTvNavigator.open(id.toLong(), activity)
                    }
                }
            }

            18 -> {
                val activity = target as UserMessageCompleteActivity
                activity.adapter.selectedPosition = position
                // Every row is refreshed to move the selection mark. The tapped suggestion is then
                // copied into the name field, the field background is reset and the existing-name
                // notice is hidden.
                activity.adapter.notifyItemRangeChanged(0, activity.adapter.itemCount)
                (activity.binding as UserMessageCompleteBinding).etName.setText(activity.adapter.data[position] as CharSequence)
                (activity.binding as UserMessageCompleteBinding).ctName.setBackgroundResource(R.drawable.shape_edit_bg)
                (activity.binding as UserMessageCompleteBinding).tvNameExist.setVisibility(View.GONE)
                EventTracker.trackEditProfileNicknameClick(1)
            }

            else -> {
                // The default branch treats the target as a renew dialog. It stores the tapped
                // offer in its view model and refreshes the adapter that delivered the click.
                val dialog = target as RenewVipDialog
                val info = adapter.data[position] as VipSellInfo1
                dialog.adapter?.selectedPosition = position
                dialog.viewModel.sellInfo = info
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The WhatsApp sheet's code; kinds 2 (email sheet) and 3 (phone dialog), which no app code
     * constructs, wait in [CallbackDispatcherUnstarted].
     */
    override fun onInputCompleted(code: String) {
        // Every kind routes the completed code to the WhatsApp code sheet.
        when (kind) {
            else -> (target as EnterCodeBottomSheet).onCodeInput(code)
        }
    }

    /**
     * Each branch crops uri1 into uri2 with the given list and differs only in image engine and
     * host type. Every branch starts with UCrop.REQUEST_CROP, so the receiving result code is that
     * constant rather than the requestCode argument.
     */
    override fun onStartCrop(dispatcher: CropLauncher, uri1: Uri, uri2: Uri, list: ArrayList<String>, requestCode: Int) {
        when (kind) {
            8 -> {
                val holder = target as QRCodeScanActivity
                val uCropOps = UCrop.of(uri1, uri2, list)
                uCropOps.setImageEngine(GlideImageEngine())
                uCropOps.start(holder, dispatcher, UCrop.REQUEST_CROP)
            }

            17 -> {
                // Kind 17 only needs a FragmentActivity host, unlike the other branches that
                // require specific activity types.
                val activity = target as FragmentActivity
                val uCropOps = UCrop.of(uri1, uri2, list)
                uCropOps.setImageEngine(ImageLoaderEngine())
                uCropOps.start(activity, dispatcher, UCrop.REQUEST_CROP)
            }

            20 -> {
                val holder = target as InviteUserWebViewActivity
                val uCropOps = UCrop.of(uri1, uri2, list)
                uCropOps.setImageEngine(GlideCropImageLoader())
                uCropOps.start(holder, dispatcher, UCrop.REQUEST_CROP)
            }

            else -> {
                // Any kind other than 8, 17 and 20 needs an AppCompatActivity target.
                val holder = target as AppCompatActivity
                val uCropOps = UCrop.of(uri1, uri2, list)
                uCropOps.setImageEngine(GlideCropImageEngine())
                uCropOps.start(holder, dispatcher, UCrop.REQUEST_CROP)
            }
        }
    }
}
