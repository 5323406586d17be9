package app.util

import app.common.CoreUtils
import app.resources.ResourceHandle

/** Closes or releases a resource the way CoreUtils.closeResource does when nothing failed. */
object ResourceCloser {

    @JvmStatic
    fun close(resource: ResourceHandle?) = CoreUtils.closeResource(resource, null)
}
