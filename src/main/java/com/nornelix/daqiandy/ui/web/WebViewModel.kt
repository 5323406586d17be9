/*
 * Holds state and actions for the web screens. It keeps the pending WebView file chooser callback,
 * which other handlers answer and clear, and live data for login and reminder events. It starts a
 * login with a success observer matched by request code and checks reminders through a coroutine.
 * It marks messages read and opens a gallery picker whose result goes to SelectionResultCallback.
 */
package com.nornelix.daqiandy.ui.web

import android.webkit.ValueCallback
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.login.LoginViewModel
import app.support2.LiveEventBus2
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.requestBody.ReadMessageBody
import com.nornelix.daqiandy.ui.download.RequestCodeCallback
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import com.nornelix.daqiandy.ui.sportlive.fragment.FunctionObserverWrapper
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureObjectFactory
import com.nornelix.daqiandy.utils.CommonUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import mediaresult.SelectionResultCallback

class WebViewModel : BaseViewModel() {

    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
        const val UNSET = 0
    }

    /**
     * Passed as the gallery's maximum selection count, so at most 4 pictures can be picked.
     */
    val maxRetries = 4
    /**
     * Set while the page waits on a file chooser; whoever answers it must set it back to null,
     * since a ValueCallback takes one value.
     */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val lazyHolder = lazy(VideoFeatureObjectFactory(22))

    val loginEvents = MutableLiveData<Any?>()

    /** A reminder the page asked for, which the activity adds to the calendar. */
    val remindEvenLiveDate = MutableLiveData<Any?>()

    /**
     * The observer is registered before the dialog opens, and RequestCodeCallback gets the same
     * time-derived request code that the dialog is shown with, so the success event can be matched
     * to this request.
     */
    fun observeLoginSuccess(context: FragmentActivity, onSuccess: () -> Unit) {
        val requestCode = com.bytedance.sdk.openadsdk.core.SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)

        val loginEvent = LiveEventBus2.instance.get("login_success")
        val callback = RequestCodeCallback(requestCode, onSuccess, 16)
        loginEvent.observe(context, FunctionObserverWrapper(callback, 15))

        LoginViewModel.showLoginDialog(context, requestCode)
    }

    fun queryRemindEvent(
        list: List<String>,
        callback: (ArrayList<String>) -> Any?,
    ) {
        // The work is CalendarPermissionCheckCoroutine.run with the given list and callback; the
        // two lambdas passed after it are empty.
        launch(
            CalendarPermissionCheckCoroutine(list, callback)::run,
            {},
            {},
            false,
            false
        )
    }

    fun markMessageRead(messageId: Long) {
        val record = ReadMessageBody(messageId)


        // resultIgnoringCoroutine, passed last, does nothing.
        launch(
            SendReadMessageLambda(this, record, messageId)::invoke,
            shareSuspendLambda,
            ::resultIgnoringCoroutine
        )
    }

    fun openPictureSelector(activity: AppCompatActivity) {
        val selectorHost = PictureSelector.create(activity)
        val model = selectorHost.openGallery(SelectMimeType.ofImage())
        model.setMaxSelectNum(maxRetries)
        // The camera tile is hidden, so only existing images can be chosen.
        model.isDisplayCamera(false)
        model.setImageEngine(androidx.camera.lifecycle.GlideImageEngine(22))
        // Picked pictures are cropped through the screen's crop engine before they are returned.
        model.setCropEngine(CallbackDispatcher(activity, 23))
        // The picked results go to SelectionResultCallback, which is built with this view model.
        model.forResult(SelectionResultCallback(this))
    }
}
