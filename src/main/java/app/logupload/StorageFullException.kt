package app.logupload

import java.io.IOException

/** The device has less free space than the log snapshot and its zip need. */
class StorageFullException(val required: Long, val available: Long) :
    IOException("Not enough storage: $required bytes needed, $available available")
