/*
 * Keeps the download list as a StateFlow and runs download work on `viewModelScope`, passing each
 * job to a dedicated continuation or lambda class. Coroutines launched here are cancelled when the
 * view model is cleared. Login-dependent actions either run at once or wait for a "login_success"
 * event on the event bus.
 */
package com.nornelix.daqiandy.ui.download

import app.adapter.DownloadListAdapter as DownloadAdapter
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter as DelegatingObserver
import com.nornelix.daqiandy.room.entity.BluetoothTransEntity
import com.nornelix.daqiandy.room.entity.FilmEntity
import app.support2.LiveEventBus2 as LiveEventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.login.LoginViewModel
import app.store.UserSession

class DownloadViewModel : BaseViewModel() {

    /**
     * This is the mutable source; `downloadedFilms` is a read-only view of the same flow, for
     * observers.
     */
    val itemsState = MutableStateFlow<List<BluetoothTransEntity>>(emptyList())
    val downloadedFilms: StateFlow<List<BluetoothTransEntity>> = itemsState.asStateFlow()

    var initialized = true

    val repository = DownloadRepository

    /** The tip that stops receiving [filmEntity] (login, already downloaded, storage), or null. */
    suspend fun filmById(context: Context, isSave: Boolean, filmEntity: FilmEntity): String? =
        FilmByIdContinuation(this, context, isSave, filmEntity)()

    /** The film's subtitles whose files are on the device. */
    suspend fun loadValidSubtitles(context: Context, filmEntity: FilmEntity) =
        LoadValidSubtitlesContinuation(context, filmEntity, this)

    private val adapter by lazy { DownloadAdapter(null) }

    /**
     * 删除指定集数
     */
    fun deleteEpisode(position: Int, film: FilmEntity) {
        viewModelScope.launch {
            updateTransferStatus(position, film)
        }
    }

    /**
     * 同步用户下载列表
     */
    fun syncUserDownloads() {
        // Does nothing while logged out. When no current user is found, the uid falls back to 0.
        if (!isLogin()) return
        val uid = UserSession.getCurrentUser()?.uid ?: 0L
        viewModelScope.launch {
            LoadUserFilmsContinuation(this@DownloadViewModel, uid)
        }
    }

    /**
     * 判断是否是免费影片
     * @param item 集数项
     * @return true=免费影片
     */
    fun isFreeEntity(item: FilmEntity): Boolean {
        // Only member levels 1 and 2 count as paid. Any other value, for example 0 or 3, returns
        // true.
        return item.memberLevel != 1 && item.memberLevel != 2
    }

    /** 已登录则直接执行 block，否则监听登录成功事件并弹出登录 */
    fun requireLogin(activity: FragmentActivity, block: () -> Unit) {
        if (isLogin()) {
            block()
        } else {
            // The request code is built from the current time in milliseconds, truncated to Int,
            // and tags this login attempt for the callback.
            val requestCode = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)
            // The observer is registered before the dialog opens, so the success event cannot
            // arrive before anyone listens. It is bound to the activity's lifecycle.
            LiveEventBus.instance.get("login_success")
                .observe(activity, DelegatingObserver(RequestCodeCallback(requestCode, block, 0), 6))
            LoginViewModel.showLoginDialog(activity, requestCode)
        }
    }

    fun updateDownloadProgress(
        episodeId: String,
        progress: Int,
        status: Int,
        speed: String,
        fileZipSize: String = "",
        isComplete: Boolean? = null,
        transferType: Int? = null
    ) {
        // Each call launches its own coroutine, so several progress updates may run at the same
        // time.
        viewModelScope.launch {
            UpdateTransferStateLambda(this@DownloadViewModel, episodeId, progress, status, speed, fileZipSize, isComplete, transferType)
        }
    }

    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
    }
}
