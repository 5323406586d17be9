package app.storage

import app.store.HttpPrefs
import app.store.UserSession
import com.tencent.mmkv.MMKV

/** The stores under the names the sign-in and signing code reads them by. */
object MmkvStore {
    /** UserSession's store of the device's settings. */
    @JvmStatic
    val mmkv: MMKV
        get() = UserSession.defaultStore

    /** HttpPrefs' store, which keeps the offset between the server's clock and the device's. */
    @JvmStatic
    val mmkvServer: MMKV
        get() = HttpPrefs.store
}
