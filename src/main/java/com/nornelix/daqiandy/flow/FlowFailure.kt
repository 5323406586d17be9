package com.nornelix.daqiandy.flow

/**
 * One failed step of a flow, as flow_verification_failed reports it.
 */
data class FlowFailure(
    val flowId: Int,
    val stage: String,
    val reason: String,
    val errorType: String? = null,
    val apiCode: Number? = null,
    val httpCode: Number? = null,
)
