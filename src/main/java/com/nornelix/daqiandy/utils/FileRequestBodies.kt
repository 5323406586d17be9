package com.nornelix.daqiandy.utils

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/** A file as the body of a multipart upload part, such as an avatar or a comment picture. */
object FileRequestBodies {

    private val FORM_DATA = "multipart/form-data".toMediaType()

    @JvmStatic
    fun create(file: File): RequestBody = file.asRequestBody(FORM_DATA)

    @JvmStatic
    fun fromFile(file: File): RequestBody = create(file)

    @JvmStatic
    fun asRequestBody(file: File): RequestBody = create(file)
}
