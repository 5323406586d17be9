package com.nornelix.base

/**
 * The envelope the server wraps around every answer: a business code (200 means success), its
 * message and the payload. Gson fills it from the response body.
 */
open class BaseResp<T>(val code: Int, val msg: String?, val data: T)
