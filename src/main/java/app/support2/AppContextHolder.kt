package app.support2

import android.content.Context

/** 앱 Context 를 담아 두는 싱글턴. */
internal class AppContextHolder {
    /**
     * Must be assigned before the first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Context

    companion object {
        /** The lazy that makes the one holder; Java callers read it as a field. */
        @JvmField
        val instance: Lazy<AppContextHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppContextHolder() }

        val lock by instance
    }
}
