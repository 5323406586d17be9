/*
 * Wraps the id in a VideoExpressShareBody and sends it through the repository's shareVideoExpress.
 */
package com.nornelix.daqiandy.ui.web

import com.nornelix.daqiandy.requestBody.VideoExpressShareBody

suspend fun WebStateViewModel.postVideoShareCoroutine(id: Long) {
    val body = VideoExpressShareBody(id = id)
    repository.value.shareVideoExpress(body)
}
