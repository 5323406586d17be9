package com.nornelix.daqiandy.ui.rewardcenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.support2.EventSource
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.RewardCenterTaskBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.LibraryBody
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository as MyLibraryRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests as TaskRepository

class RewardCenterViewModel : BaseViewModel() {
    companion object {
        /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
        @JvmField
        val clinitMarker = 0
    }


    var rewardTask: RewardCenterTaskBean? = null

    val apiService = lazy { RewardCenterRepository() }

    val libraryService = lazy { MyLibraryRepository() }

    val taskService = lazy { TaskRepository() }

    val taskSuccessEvent = EventSource<Boolean>()

    val taskFailEvent = EventSource<Boolean>()

    var firstLoad = true

    /**
     * Whether a screen behind the reward centre takes its video tasks (the reward_center_task
     * event) once the library has loaded; none sets it, so the film library opens instead.
     */
    @JvmField
    var taskEnabled = false

    val libraryData = MutableLiveData<Any>()

    val taskListData = MutableLiveData<Any>()


    /** Fetches the "configs" group and dispatches each config, the reward centre's URL among them. */
    fun loadFetchConfigs() {
        launch({ FetchConfigsCoroutine(this)() }, {}, {}, false)
    }

    /** The page's watch (0) or rate (1) video task: the library loads and the task's kind follows. */
    fun startVideoTask(type: Int) = loadLibrary(type)

    fun loadLibrary(pageIndex: Int) {
        val body = LibraryBody(1, 15)
        launch(
            MobileReadSettings(this, body),
            ResponseInterceptor(),
            DisplayAdCoroutine(this, pageIndex),
            false
        )
    }

    fun submitTask(context: Context, taskId: String) {
        launch(
            RewardTaskSubmitCoroutine(taskId, context, this),
            EmptyResultCoroutine(),
            EmptyErrorCoroutine()
        )
    }


    /** Reports a share of the given kind, tagged with the app's package. */
    fun reportShare(type: Int, context: Context) = launch({ ShareStatisticsRequest(context, type, this)() }, {}, {}, false)

    /** Asks the server to send the reward centre's reminder push. */
    suspend fun sendPushMessage(context: Context) = ReportMessageCoroutine(context, this)()
}
