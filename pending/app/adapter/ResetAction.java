/*
 * Kotlin no-argument callback that, when invoked, asks the owner's prefix to open the browser and
 * then returns Unit.
 */
package app.adapter;

import app.callbacks.DelegatingCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;
    public final ItemTypeAdapter owner;

    public ResetAction(ItemTypeAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so kind does not change the result. The prefix is cast
        // to DelegatingCallbacks, so a non-null prefix of another type throws ClassCastException,
        // and a null prefix only returns Unit.
        switch (this.kind) {
            case 0: {
                DelegatingCallbacks localCallbacks = (DelegatingCallbacks) this.owner.prefix;
                if (localCallbacks != null) {
                    localCallbacks.openBrowser();
                }
                return Unit.INSTANCE;
            }
            default: {
                DelegatingCallbacks localCallbacks = (DelegatingCallbacks) this.owner.prefix;
                if (localCallbacks != null) {
                    localCallbacks.openBrowser();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
