/*
 * Routes many unrelated UI callback interfaces through one class. Each override casts the stored
 * target to the screen, fragment, view or view model it expects and acts on it directly. The
 * methods cancel, close, confirm and onDismiss branch on kind to pick the target type; the rest
 * assume a single target type. Only target and kind are kept between calls, so a delegate must be
 * built with the target and kind that match the interface it is handed to, or the cast fails when
 * the callback fires. Several handlers change state on the target, such as the scan activity's
 * connection flags or a view model's LiveData.
 */
package app.media2

import android.content.Intent
import android.net.Uri
import android.net.wifi.p2p.WifiP2pDevice
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import app.adapter.IndexCallback
import app.adapter.ListCallback
import app.analytics.EventTracker
import app.binding.ActivitySearchBinding
import app.binding.BluetoothScanBinding
import app.binding.CricketSquadsBinding
import app.binding.VideoFeatureBinding
import app.callback2.CallbackAdapter
import app.callbacks.DelegatingCallbacks
import app.dispatch.AppHelpers
import app.logging.DispatchAdapter
import app.logging2.AppHelper
import app.ui.select.SelectCallback
import app.support2.AppUtils
import com.nornelix.daqiandy.ui.ads.AdsConfigHelper
import app.support2.SoftKeyboardCallback
import app.support2.DialogActionCallback
import app.ui.controller.ActionHandler
import app.widget.listeners.PlayClickCallback
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.SportGroup
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.ui.ads.SelfOperateAdsLandActivity
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.filmdetail.PermissionHandlerBase
import com.nornelix.daqiandy.ui.filmdetail.PermissionResultCallback
import com.nornelix.daqiandy.ui.filmdetail.SportVideoPermissionHandler
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmPauseAdDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.StringCallback
import com.nornelix.daqiandy.ui.homepage.PermissionRequestCallback
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoFragment
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.CricketSquadsFragment
import com.nornelix.daqiandy.ui.sporttype.LoadGroupVideosBlock
import com.nornelix.daqiandy.ui.sporttype.SaveGroupPageBlock
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import com.nornelix.daqiandy.ui.sporttype.VideoLoadErrorBlock
import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity
import com.nornelix.daqiandy.ui.usermessage.UserMessageCallback
import com.nornelix.daqiandy.ui.usermessage.UserMessagePermissionCallback
import com.nornelix.daqiandy.ui.usermessage.UserMessagePermissions
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.ui.vip.VipViewModel3 as VipPurchaseViewModel
import com.nornelix.daqiandy.ui.wifidirect.ScanStateRunnable
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectScanActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.WifiP2pListener
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import com.nornelix.daqiandy.widgets.ads.AdsDialogFragment
import com.nornelix.daqiandy.widgets.ads.CloseListener
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.player.ConfirmCallback
import com.nornelix.daqiandy.widgets.player.PlayerCallback
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import androidx.core.app.ActivityCompat
import androidx.constraintlayout.widget.ConstraintSet as LayoutConstraints
import kotlin.jvm.internal.Ref
import launcher.ActivityLauncher
import navigation.NavHelper
import permissions.dispatcher.PermissionUtils
import viewmodel.ViewModelOwner

/**
 * Shared callback implementation: [kind] selects which behaviour runs and [target] holds the object it acts on.
 */
class CallbackDelegate(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : StringCallback, ConfirmCallback, OnConfirmCallback, DialogActionCallback, PlayClickCallback, ListCallback, IndexCallback, SelectCallback, ViewModelOwner, WifiP2pListener, AdClickListener, CloseListener, PlayerCallback, SoftKeyboardCallback {
    /** Holds target alone, as the game page's JS bridge reads its video handler. */
    constructor(target: Any?) : this(target, 0)

    /**
     * Finds the owning ShortVideoFragment through the player view's loadMoreListener, which must
     * itself be a CallbackDelegate whose target is that fragment; with no listener set, the click
     * is ignored. isFirstLoad is set to true before either load runs. Logged-out users get a full
     * loadVideos reload, while logged-in users get loadMore.
     */
    override fun onPlayClick() {
        val callback = (target as AliyunListPlayerView).loadMoreListener
        if (callback == null) {
            return
        }
        val owner = (callback as CallbackDelegate).target as ShortVideoFragment
        val viewModel = owner.viewModel
        val context = owner.requireContext()
        viewModel.isFirstLoad = true
        if (!viewModel.isLogin()) {
            viewModel.loadVideos(context)
        } else {
            viewModel.loadMore()
        }
    }

    /**
     * Clears all three connection flags and the pending address so a later attempt starts from the
     * idle state, then stops the search and shows the failure toast.
     */
    override fun onConnectFailed(reason: String) {
        val activity = target as WifiDirectScanActivity
        activity.connecting = false
        activity.recovering = false
        activity.connectionEstablished = false
        activity.connectionAddress = null
        WifiDirectScanActivity.logScan("connectToGroupOwner failed msg:$reason")
        activity.stopSearching()
        CommonUtils.showToastResource(R.string.wifi_connect_failed)
    }

    /**
     * On success the connecting and recovering flags and the pending address are cleared, but
     * connectionEstablished is left as it is. If the callback gives no device, the activity's
     * selectedDevice is used for both the log line and the event posted on the
     * wifi_direct_device_connect channel. Subscribers therefore get null only when both are null.
     * A ScanStateRunnable with argument 5 is posted on the root view 300 ms later.
     */
    override fun onDeviceAvailable(device: WifiP2pDevice?) {
        val activity = target as WifiDirectScanActivity
        activity.connecting = false
        activity.recovering = false
        activity.connectionAddress = null
        val address = device?.deviceAddress ?: activity.selectedDevice?.deviceAddress
        WifiDirectScanActivity.logScan("connectToGroupOwner success device:$address")
        LiveEventBus.get("wifi_direct_device_connect", WifiP2pDevice::class.java).post(device ?: activity.selectedDevice)
        (activity.binding as BluetoothScanBinding).root.postDelayed(ScanStateRunnable(activity, 5), 300L)
    }

    /**
     * Turns the adapter position into a group index by subtracting positionOffset, so position 5
     * with offset 2 reads pendingList[3]. A group's cache key is its groupName, or its hash code
     * as text when the name is null. More videos load only for groups already in requestCache with
     * a non-null page number. The next page is that number plus one, so a cached 1 requests page
     * 2.
     */
    override fun onIndexChanged(i: Int) {
        val model = (target as SportTypeFragment).viewModel
        val cache = model.requestCache
        val groupIndex = i - model.positionOffset
        AppHelpers.logIntMessage(groupIndex, "loadItemMore==")
        val group = model.pendingList[groupIndex] as SportGroup
        AppHelper.logInfoTagged("groupItemPage===" + (group.groupName ?: group.hashCode().toString()))
        if (cache.containsKey(group.groupName ?: group.hashCode().toString())) {
            val key = group.groupName ?: group.hashCode().toString()
            val pageValue = cache[key] as Int?
            if (pageValue != null) {
                // The page is held in an IntRef so that the load, error and save blocks all
                // receive the same holder rather than separate copies of the number.
                val page = Ref.IntRef()
                page.element = pageValue + 1
                model.launch(
                    LoadGroupVideosBlock(group, model, page.element, groupIndex, page),
                    VideoLoadErrorBlock(model, groupIndex, page),
                    SaveGroupPageBlock(model, group, page)
                )
            }
        }
    }

    /**
     * Kind 7 disconnects the Wi-Fi Direct session owned by a WifiDirectFragment; every other kind
     * forwards the cancel to a PermissionHandlerBase target.
     */
    override fun cancel() {
        when (kind) {
            7 -> {
                val fragment = target as WifiDirectFragment
                val wifiDirectUtils = fragment.wifiDirectUtils
                wifiDirectUtils.disconnect()
            }
            else -> {
                val handler = target as PermissionHandlerBase
                handler.cancel()
            }
        }
    }

    /**
     * The banner ad loads only while the dialog still has a context and a film detail host. The
     * click is reported in every case, passing adsBean's owner ads, or null when adsBean is null.
     */
    override fun click() {
        val adFragment = target as AdsDialogFragment
        if (adFragment.context != null) {
            val info = adFragment.adsBean
            val ownerAds = info?.ownerAds
            val filmDetail = adFragment.filmDetail
            if (filmDetail != null) {
                val activity = filmDetail.activity
                activity.viewModel.loadBannerAd(ownerAds, activity, activity.pageSource)
            }
        }
        val info = adFragment.adsBean
        AdsDialogFragment.reportBannerClick(info?.ownerAds, false)
    }

    /**
     * Hides the ads view, on a CricketSquadsFragment for kind 18 and on a VideoFeatureActivity for
     * any other kind.
     */
    override fun close() {
        when (kind) {
            18 -> {
                val fragment = target as CricketSquadsFragment
                val binding = fragment.binding as CricketSquadsBinding
                binding.adsView.visibility = View.GONE
            }
            else -> {
                val activity = target as VideoFeatureActivity
                val binding = activity.binding as VideoFeatureBinding
                binding.adsView.visibility = View.GONE
            }
        }
    }

    /**
     * A null list posts nothing. Each non-null item adds one path, preferring the cropped path,
     * then the compressed path, then the original, so an item that is both cut and compressed
     * yields cutPath. Null items are skipped, so the posted list can be shorter than the
     * selection. postValue lets this run off the main thread.
     */
    override fun onMediaSelected(list: ArrayList<*>?) {
        if (list != null) {
            val model = target as VipPurchaseViewModel
            val resultList2 = ArrayList<Any?>()
            @Suppress("UNCHECKED_CAST")
            val selectList = list as ArrayList<LocalMedia?>
            for (media in selectList) {
                if (media != null) {
                    resultList2.add(if (media.isCut) media.cutPath else if (media.isCompressed) media.compressPath else media.path)
                }
            }
            model.agentStateLiveData.postValue(resultList2 as List<String>)
        }
    }

    /**
     * Kind 13 opens the system app-details settings screen for this package from MineFragment.
     * Kind 20 confirms a SportVideoPermissionHandler, and every other kind lets a
     * PermissionRequestCallback proceed.
     */
    override fun confirm() {
        when (kind) {
            13 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val fragment: Fragment = target as MineFragment
                val uri = Uri.fromParts("package", AppUtils.getPackageName(fragment.requireContext()), null)
                intent.data = uri
                fragment.startActivity(intent)
            }
            20 -> (target as SportVideoPermissionHandler).onConfirmed()
            else -> (target as PermissionRequestCallback).proceed()
        }
    }

    /**
     * Answers the pending filePathCallback with null and then drops it, so the callback is
     * answered once and a repeated onCancel does nothing.
     */
    override fun onCancel() {
        val model = target as VipPurchaseViewModel
        val callback = model.filePathCallback
        callback?.onReceiveValue(null)
        model.filePathCallback = null
    }

    /**
     * Only item values 1 and 2 are handled; any other value returns at once. Both follow the same
     * permission flow. The picker launches when permission is already granted, and a rationale
     * dialog appears when the system says one is due. Otherwise the permissions are requested
     * directly with request code 20 for the camera or 19 for storage, and the result arrives in
     * the activity's permission result callback.
     */
    override fun onItemSelected(item: BottomSelectItemBean) {
        val activity = target as UserMessageActivity
        when (item.value) {
            1 -> {
                val permissions = UserMessagePermissions.cameraPermissions
                if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
                    activity.launchPicker()
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, *permissions)) {
                    val body = PermissionResultCallback(activity)
                    val fragment = ConfirmDialogFragment()
                    val fm = activity.supportFragmentManager
                    val message = activity.getString(R.string.permission_tip8)
                    // The confirm and cancel listeners wrap the same PermissionResultCallback and
                    // differ only in their kind value.
                    val primary = DelegatingCallbacks(body, 26)
                    val secondary = ActionHandler(body, 28)
                    val positiveText = activity.getString(R.string.permission_show)
                    fragment.showDialog(fm, message, confirmListener = primary, cancelListener = secondary, confirmText = positiveText)
                } else {
                    ActivityCompat.requestPermissions(activity, permissions, 20)
                }
            }
            2 -> {
                // Storage permissions are checked only on API level 32 and below; on newer
                // versions the image picker opens with no permission check here.
                if (Build.VERSION.SDK_INT <= 32) {
                    val permissions = UserMessagePermissions.storagePermissions
                    if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
                        activity.openGalleryPicker()
                    } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, *permissions)) {
                        val body = UserMessagePermissionCallback(activity)
                        val fragment = ConfirmDialogFragment()
                        val fm = activity.supportFragmentManager
                        val message = activity.getString(R.string.permission_tip9)
                        // As in the camera branch, both dialog buttons wrap one
                        // UserMessagePermissionCallback with different kinds. There is no listener
                        // in the fifth slot.
                        val primary = DispatchAdapter(body, 23)
                        val secondary = CallbackAdapter(body, 26)
                        val positiveText = activity.getString(R.string.permission_show)
                        fragment.showDialog(fm, message, primary, secondary, null, positiveText)
                    } else {
                        ActivityCompat.requestPermissions(activity, permissions, 19)
                    }
                } else {
                    val picker = activity.imagePicker
                    picker.pickImage(UserMessageCallback(activity, 4))
                }
            }
            else -> return
        }
    }

    /**
     * Kind 6 handles the self-operated landscape ad. It logs the event, then reports and opens the
     * loaded banner, or starts the premium purchase page with the view model's last source and id
     * when no banner is loaded. Any other kind handles the pause-ad dialog. It starts the premium
     * purchase page with the current movie's title and id, which are null when no movie is loaded,
     * and opens nothing if the dialog has no view model.
     */
    override fun onDismiss() {
        when (kind) {
            6 -> {
                val activity = target as SelfOperateAdsLandActivity
                EventTracker.logHomemadeVideoAd(2)
                // The global ads listener is only checked for presence and logged here; it is not
                // invoked.
                if (AdsConfigHelper.getInstance().listener != null) {
                    AppHelper.logInfoTagged("self ads onAdClick")
                }
                if (activity.viewModel.bannerLiveData.value != null) {
                    activity.viewModel.reportBannerClick(activity.viewModel.bannerLiveData.value as BannerBean, 1)
                    activity.viewModel.onBannerClick(activity.viewModel.bannerLiveData.value as BannerBean, activity, activity.resultLauncher)
                } else {
                    ActivityLauncher.startPremiumPurchase(activity, 2, activity.resultLauncher, 23, activity.viewModel.lastSource, null, null, activity.viewModel.lastId, null, null, null)
                }
            }
            else -> {
                EventTracker.logWatchAd(1)
                val fragment = target as FilmPauseAdDialogFragment
                val callback = fragment.filmDetailViewModel
                if (callback != null) {
                    val activity = callback.activity
                    val movie = activity.viewModel.getMovieOrNull()
                    val title = movie?.title
                    val movie2 = activity.viewModel.getMovieOrNull()
                    ActivityLauncher.startPremiumPurchase(activity, 0, activity.pageSource, 55, title, null, null, movie2?.id, null, null, null)
                }
            }
        }
    }

    /**
     * Passes the submitted comment text straight to the MovieCommentFragment target.
     */
    override fun onResult(string: String) {
        (target as MovieCommentFragment).onCommentSubmitted(string)
    }

    /**
     * An index at or past the end of data is ignored. Otherwise the item must be a SportVideo,
     * which is opened and logged with its group name and title.
     */
    override fun onListChanged(i: Int, data: List<*>) {
        val fragment = target as CricketFragment
        val model = fragment.viewModel
        val activity = fragment.requireActivity()
        if (data.size <= i) {
            return
        }
        val video = data[i] as SportVideo
        NavHelper.openSportVideo(activity, video)
        EventTracker.logCricketEvent(9, null, video.groupName, video.title)
    }

    /**
     * Rebuilds the search screen's constraints so flSearchAi sits 24 dp above the keyboard. The
     * margin is density times 24, truncated, plus the keyboard height i in pixels, so density 2.75
     * with i = 800 gives 66 + 800 = 866 px. Cloning the current layout first keeps every other
     * constraint unchanged.
     */
    override fun onKeyboardHeightChanged(i: Int) {
        AppHelper.logInfoTagged("SoftKeyBoardUtil===onSoftKeyBoardChange===$i")
        val set = LayoutConstraints()
        val activity = target as SearchActivity
        set.clone((activity.binding as ActivitySearchBinding).root)
        set.setMargin((activity.binding as ActivitySearchBinding).flSearchAi.id, LayoutConstraints.BOTTOM, activity.resources.displayMetrics.density.times(24).toInt() + i)
        set.applyTo((activity.binding as ActivitySearchBinding).root)
    }

    /**
     * Restores the bottom margin to 30 dp with no keyboard offset, for example 82 px at density
     * 2.75 because 82.5 is truncated.
     */
    override fun onKeyboardClosed() {
        AppHelper.logInfoTagged("SoftKeyBoardUtil===keyBoardHide")
        val set = LayoutConstraints()
        val activity = target as SearchActivity
        set.clone((activity.binding as ActivitySearchBinding).root)
        set.setMargin((activity.binding as ActivitySearchBinding).flSearchAi.id, LayoutConstraints.BOTTOM, activity.resources.displayMetrics.density.times(30).toInt())
        set.applyTo((activity.binding as ActivitySearchBinding).root)
    }

    /**
     * Only logs the event and leaves the scan state unchanged.
     */
    override fun onDiscoveryStarted() {
        WifiDirectScanActivity.logScan("connectToGroupOwner disconnect")
    }
}
