package app.logupload

import java.io.IOException

/** The upload policy expired before its file was sent; a new policy is needed. */
class PolicyExpiredException(message: String) : IOException(message)
