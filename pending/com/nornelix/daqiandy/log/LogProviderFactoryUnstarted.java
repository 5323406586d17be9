package com.nornelix.daqiandy.log;

import com.nornelix.daqiandy.member.RenewRemindListenerImpl;
import com.nornelix.daqiandy.member.VipFilmHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import animation.AnimationStateRef;

/**
 * The indices 0 to 3 of {@link LogProviderFactory#invoke} (the log event manager, its utils, the
 * log event response and a VIP film helper whose fields it sets), which no app code constructs
 * (the app builds index 7) and which call members that stand nowhere in the tree.
 * They stay out of the build, unchanged, until code builds a LogProviderFactory of such an index.
 */
final class LogProviderFactoryUnstarted {
    final int index;

    LogProviderFactoryUnstarted(int i) {
        this.index = i;
    }

    public final Object invoke() {
        switch (this.index) {
            case 0:
                return LogEventManager.getInstance2();
            case 1:
                return LogEventManager.getLogEventUtils();
            case 2:
                return LogEventUtils.provideLogEventResponse();
            case 3: {
                VipFilmHelper vipfilmhelper1 = new VipFilmHelper();
                // All three helper fields are set here before the helper is handed out, so callers
                // never see them unset.
                vipfilmhelper1.timerMap = new AnimationStateRef(0);
                vipfilmhelper1.defaultListener = new RenewRemindListenerImpl(0);
                // The removal flag starts false, so a new helper is not yet in a removing state.
                vipfilmhelper1.removing = new AtomicBoolean(false);
                return vipfilmhelper1;
            }
        }
        return null;
    }
}
