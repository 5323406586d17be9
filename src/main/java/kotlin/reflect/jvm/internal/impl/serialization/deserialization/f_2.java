package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import android.content.Context;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The device data's OAID lookup: asks the device-identifier library and hands the id on. */
public final class f_2 {
    private f_2() {
    }

    public static void t(Context context, Function1<String, Unit> onOaid) {
        onOaid.invoke(DeviceIdentifier.getOAID(context));
    }
}
