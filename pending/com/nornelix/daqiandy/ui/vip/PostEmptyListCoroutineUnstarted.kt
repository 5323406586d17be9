/*
 * Unstarted: nothing in the app constructs or calls PostEmptyListCoroutine, and it reads listLive, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import apierror.ApiException
import java.util.ArrayList

/**
 * 空列表Flow收集: 出错时发射空列表
 */
class PostEmptyListCoroutine(private val holder: PremiumPurchaseTaskHolder) {
    /**
     * The exception itself is dropped, and observers receive an empty list instead.
     */
    suspend fun execute(it: ApiException) {
        holder.listLive.postValue(ArrayList())
    }
}
