/*
 * Wraps an optional no-argument callback so that, by the kind fixed at construction, it runs the
 * callback and then prints a start or end marker, or passes the callback on to another helper.
 */
package com.nornelix.daqiandy.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountdownCallback implements Function0 {
    public final int kind;
    public final Function0 callback;

    public CountdownCallback(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 action = callback;
                if (action != null) {
                    action.invoke();
                }
                System.out.println((Object) "倒计时时间onStart：");
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 action = callback;
                if (action != null) {
                    action.invoke();
                }
                System.out.println((Object) "倒计时时间onEnd：");
                return Unit.INSTANCE;
            }
            // Kinds other than 0 and 1 pass the callback, which may be null, straight on and
            // return that call's result.
            default: return com.inmobi.media.d_2.b(callback);
        }
    }
}
