/*
 * Loads paged message lists from MessageRepository, turns each row into a MultipleMessageItem with
 * a view type, and keeps the accumulated rows in messageItems. A refresh replaces the list and
 * posts it whole. A load-more appends and posts only the new slice with its start position. Each
 * load reports a success flag for refresh or more, plus a last-page flag. The caller sets
 * messageType, page and isRefresh before calling a load, and readMessage marks a message read and
 * then broadcasts messageType on the event bus.
 */
package com.nornelix.daqiandy.ui.message.reply

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.MultipleMessageItem
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.MessageInfoBody
import com.nornelix.daqiandy.requestBody.PageSizeBody
import com.nornelix.daqiandy.requestBody.ReadMessageBody
import com.nornelix.daqiandy.ui.message.MessageRepository
import app.support2.LiveEventBus2 as LiveDataBus

class ReplyViewModel : BaseViewModel() {
    companion object {
        /** The first page of the reply list; page starts there. */
        const val FIRST_PAGE = 1
    }


    /**
     * Selects the request in both loaders: in loadMessageList it goes into MessageInfoBody, and in
     * loadReplyList 1L picks the unread-count request and view type 1, while any other value picks
     * the summary request and view type 2.
     */
    var messageType = 0L
    private val api by lazy { MessageRepository() }
    val stateLiveData = MutableLiveData<Any>()
    /**
     * Carries the first adapter position of an appended slice together with a copy of that slice.
     */
    val listLiveData = MutableLiveData<RecycleViewLoadDataBean<List<MultipleMessageItem>>>()
    /**
     * One-based page number sent with each request; a load-more that fails or returns no rows
     * steps it back by one.
     */
    var page = 1
    /**
     * Chooses replace-versus-append and whether STATE_REFRESH or STATE_MORE is reported.
     */
    var isRefresh = true
    /**
     * Refresh posts this same list instance, so an observer of refreshItemsLiveData holds a
     * reference that later appends also change.
     */
    val messageItems = arrayListOf<MultipleMessageItem>()
    val refreshItemsLiveData = MutableLiveData<ArrayList<MultipleMessageItem>>()
    val lastPageLiveData = MutableLiveData<Boolean>()

    fun loadMessageList() {
        // Page size is fixed at 20 rows.
        val messageInfoBody = MessageInfoBody(messageType, page, 20)
        // Receives at most one key per call, STATE_REFRESH or STATE_MORE, and is posted by the
        // final launch block.
        val stateMap = hashMapOf<String, Boolean>()
        launch({
            when (val result = api.fetchMessageInfo(messageInfoBody)) {
                is Success -> {
                    result.data?.rows?.let { rows ->
                        if (rows.isNotEmpty()) {
                            val temList = arrayListOf<MultipleMessageItem>()
                            // Categories 3 to 6 share one item layout; other categories are skipped
                            rows.forEach {
                                // Categories 1 and 2 become view types 1 and 2, with the row in
                                // the third slot.
                                when (it.category) {
                                    1 -> temList.add(MultipleMessageItem(1, null, it, null))
                                    2 -> temList.add(MultipleMessageItem(2, null, it, null))
                                    3, 4, 5, 6 -> temList.add(
                                        MultipleMessageItem(
                                            3,
                                            null,
                                            it,
                                            null
                                        )
                                    )
                                }
                            }
                            if (isRefresh) {
                                messageItems.clear()
                                messageItems.addAll(temList)
                                refreshItemsLiveData.postValue(messageItems)
                            } else {
                                // The new items start where the old list ends, e.g. 20 held plus
                                // 20 fetched gives positionStart 20.
                                val positionStart = messageItems.size
                                messageItems.addAll(temList)
                                listLiveData.postValue(
                                    RecycleViewLoadDataBean(
                                        positionStart,
                                        temList.toList()
                                    )
                                )
                            }
                        }
                    }
                    // An empty or missing page during load-more undoes the page advance, yet the
                    // load is still reported as successful.
                    if (result.data?.rows.isNullOrEmpty()) {
                        if (!isRefresh) page--
                    }
                    if (isRefresh) {
                        stateMap["STATE_REFRESH"] = true
                    } else {
                        stateMap["STATE_MORE"] = true
                    }
                    // True once the current page reaches the page count, e.g. pages 3 and page 3;
                    // missing data gives 0 <= 0, which is also true.
                    lastPageLiveData.postValue((result.data?.pages ?: 0) <= (result.data?.page ?: 0))
                }
                is ErrorResult -> {
                    // Only a load-more rolls back page; a refresh leaves it unchanged.
                    toastStr.postValue(result.exception.msg)
                    if (!isRefresh) {
                        page--
                        stateMap["STATE_MORE"] = false
                    } else {
                        stateMap["STATE_REFRESH"] = false
                    }
                }
            }
        }, {
            // Repeats the ErrorResult rollback and failure flag, keyed on isRefresh the same way.
            if (!isRefresh) {
                page--
                stateMap["STATE_MORE"] = false
            } else {
                stateMap["STATE_REFRESH"] = false
            }
        }, {
            // Posts the map even when no branch set a key, in which case observers receive an
            // empty map.
            stateLiveData.postValue(stateMap)
        }, false)
    }

    fun loadReplyList() {
        val pageSizeBody = PageSizeBody(page, 20)
        val stateMap = hashMapOf<String, Boolean>()
        launch({
            // Both requests take the same PageSizeBody, so messageType alone decides which
            // endpoint is called.
            val result = if (messageType == 1L) {
                api.fetchUnreadCount(pageSizeBody)
            } else {
                api.fetchMessageSummary(pageSizeBody)
            }
            when (result) {
                is Success -> {
                    result.data?.rows?.let { rows ->
                        if (rows.isNotEmpty()) {
                            val temList = arrayListOf<MultipleMessageItem>()
                            // Unlike loadMessageList, the row goes into the fourth slot of
                            // MultipleMessageItem and the third slot stays null.
                            rows.forEach {
                                if (messageType == 1L) {
                                    temList.add(MultipleMessageItem(1, null, null, it))
                                } else {
                                    temList.add(MultipleMessageItem(2, null, null, it))
                                }
                            }
                            if (isRefresh) {
                                messageItems.clear()
                                messageItems.addAll(temList)
                                refreshItemsLiveData.postValue(messageItems)
                            } else {
                                val positionStart = messageItems.size
                                messageItems.addAll(temList)
                                listLiveData.postValue(
                                    RecycleViewLoadDataBean(
                                        positionStart,
                                        temList.toList()
                                    )
                                )
                            }
                        }
                    }
                    // Same empty-page rollback as in loadMessageList.
                    if (result.data?.rows.isNullOrEmpty()) {
                        if (!isRefresh) page--
                    }
                    if (isRefresh) {
                        stateMap["STATE_REFRESH"] = true
                    } else {
                        stateMap["STATE_MORE"] = true
                    }
                    // Same last-page rule as in loadMessageList, so missing data also ends paging
                    // here.
                    lastPageLiveData.postValue((result.data?.pages ?: 0) <= (result.data?.page ?: 0))
                }
                is ErrorResult -> {
                    toastStr.postValue(result.exception.msg)
                    if (!isRefresh) {
                        page--
                        stateMap["STATE_MORE"] = false
                    } else {
                        stateMap["STATE_REFRESH"] = false
                    }
                }
            }
        }, {
            if (!isRefresh) {
                page--
                stateMap["STATE_MORE"] = false
            } else {
                stateMap["STATE_REFRESH"] = false
            }
        }, {
            stateLiveData.postValue(stateMap)
        }, false)
    }

    /**
     * On success, posts this view model's messageType, not anything from body, under the
     * "message_item_type" key; on ErrorResult, shows its message; the other two launch blocks are
     * empty.
     */
    fun readMessage(body: ReadMessageBody) {
        launch({
            val result = api.markMessageRead(body)
            if (result is Success) {
                LiveDataBus.get<Long>("message_item_type").postValue(messageType)
            } else if (result is ErrorResult) {
                toastStr.postValue(result.exception.msg)
            }
        }, {
        }, {
        })
    }
}
