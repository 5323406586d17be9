/*
 * Packs three unrelated one-argument callbacks into a single Function1, picked by the mode given
 * at construction; target holds whatever object that mode casts it to. Mode 0 runs a UI task on a
 * CricketScheduleActivity when handed true. Mode 1 rejects a null argument and otherwise forwards
 * it into the target. Every other mode returns a Boolean identity test.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule;

import android.app.Activity;

import com.nornelix.daqiandy.ui.filmdetail.fragment.UiTaskRunnable;

import kotlin.Unit;

public final class ScheduleResultFunction implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Object target;

    public ScheduleResultFunction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 handles the activity callback; modes 1 and 2 handle descriptor callbacks.
        switch (this.mode) {
            case 0:
                // The cast unboxes obj, so mode 0 needs a non-null Boolean; false does nothing and
                // still returns Unit.
                if ((Boolean) obj) {
                    Activity cricketScheduleActivity = (CricketScheduleActivity) this.target;
                    cricketScheduleActivity.runOnUiThread(new UiTaskRunnable(cricketScheduleActivity, 10));
                }
                return Unit.INSTANCE;
            case 1:
                {
                    kotlin.reflect.jvm.internal.impl.descriptors.c_2 descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.c_2) obj;
                    if (descriptor == null) {
                        throw new IllegalArgumentException("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
                    }
                    ((kotlin.reflect.jvm.internal.impl.load.java.components.a_2) this.target).b.b(descriptor);
                    return Unit.INSTANCE;
                }
            default:
                // This uses reference equality, not equals, so only the very same target instance
                // gives true; the result is autoboxed to Boolean.
                return ((kotlin.reflect.jvm.internal.impl.descriptors.c_2) obj).e_4()
                        == (kotlin.reflect.jvm.internal.impl.descriptors.ValueCarryingDeclaration) this.target;
        }
    }
}
