package com.nornelix.base

/** A code-200 response; [data] is the payload the server sent, null when it sent none. */
data class Success<out T>(val data: T) : ApiResult<T>()
