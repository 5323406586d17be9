package app.components

import app.util4.CommonUtils

/**
 * Kind 23 of [ComponentDispatcher], the Facebook SDK's start of its crash, error and ANR reports
 * when the app comes to the foreground; no app code constructs it. Moved out of
 * ComponentDispatcher with CommonUtils' setupErrorReporting; this file stays out of the build.
 */
class ComponentDispatcherLibraryInternals(val kind: Int) {
    fun onForeground(foreground: Boolean) {
        when (kind) {
            23 -> if (foreground) {
                CommonUtils.setupErrorReporting()
            }
        }
    }
}
