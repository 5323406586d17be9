@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.facebook.appevents.cloudbridge

/**
 * The reply handler of one Conversions API batch: a batch the endpoint did not accept goes back to
 * the queue to be retried.
 */
class ConversionsBatchReplyHandler(private val batch: List<Map<String, Any>>) : (String?, Int?) -> Unit {
    override fun invoke(response: String?, responseCode: Int?) {
        if (responseCode !in AppEventsConversionsAPITransformerWebRequests.ACCEPTABLE_HTTP_RESPONSE) {
            AppEventsConversionsAPITransformerWebRequests.handleError(responseCode, batch, 5)
        }
    }
}
