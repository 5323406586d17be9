/*
 * Loads system-message categories through MessageRepository and publishes them for the UI.
 * loadMessages wraps each returned bean in a MultipleMessageItem, appends it to messageItems and
 * posts that list, then posts a STATE_REFRESH flag in refreshState once the launch completes.
 */
package com.nornelix.daqiandy.ui.message

import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.f_2
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.MultipleMessageItem
import com.nornelix.daqiandy.requestBody.MessageListBody
import kotlin.jvm.internal.Ref

class MessageViewModel : BaseViewModel() {
    private val repository by lazy { MessageRepository() }
    /**
     * Calls only append to this list. messageList posts this same object, so observers see every
     * item loaded so far.
     */
    val messageItems = arrayListOf<MultipleMessageItem>()
    val messageList = MutableLiveData<ArrayList<MultipleMessageItem>>()
    val refreshState = MutableLiveData<HashMap<String, Boolean>>()

    companion object {
        const val INITIAL_STATE = 0;
    }

    fun loadMessages() {
        // This holder is shared by the body, error and complete lambdas so that complete can post
        // the final flag. For example, Success gives {STATE_REFRESH=true}, and the error path
        // gives {STATE_REFRESH=false}.
        val result = Ref.ObjectRef<HashMap<String,Boolean>>()
        result.element = HashMap()
        launch({
            // The request carries the app's package name, and !! requires it to be non-null.
            val body = MessageListBody(AppUtils.getPackageName(AppContextHelper.getApp())!!)
            val response = repository.fetchMessageList(body)
            when (response) {
                is Success -> {
                    response.data?.let {
                        for (bean in it) {
                            messageItems.add(MultipleMessageItem(INITIAL_STATE,bean))
                        }
                        // The list is posted only when data is non-null. A null payload still sets
                        // the flag to true.
                        messageList.postValue(messageItems)
                    }
                    result.element["STATE_REFRESH"] = true
                }
                is ErrorResult -> {
                    f_2.u("ResState.===", response.exception)
                    // The exception's msg is surfaced as a toast.
                    toastStr.postValue(response.exception.msg)
                    result.element["STATE_REFRESH"] = false
                }
            }
        }, error = {
            result.element["STATE_REFRESH"] = false
        }, complete = {
            refreshState.postValue(result.element)
        }, loading = false)
    }
}
