/*
 * A Result subtype that carries a list of files.
 */
package com.nornelix.daqiandy.utils

import java.io.File

data class SuccessResult(val files: List<File>) : Result()
