package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import android.content.Context;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The device data's OAID lookup: asks the device-identifier library and hands the id on. */
public final class OaidLookup {
    private OaidLookup() {
    }

    public static void requestOaid(Context context, Function1<String, Unit> onOaid) {
        onOaid.invoke(DeviceIdentifier.getOAID(context));
    }
}
