package kotlin.reflect.jvm.internal.impl.serialization.deserialization

import android.content.Context
import com.github.gzuliyujiang.oaid.DeviceIdentifier

/** The device data's OAID lookup: asks the device-identifier library and hands the id on. */
object f_2 {
    @JvmStatic
    fun t(context: Context, onOaid: (String) -> Unit) {
        onOaid(DeviceIdentifier.getOAID(context))
    }
}
