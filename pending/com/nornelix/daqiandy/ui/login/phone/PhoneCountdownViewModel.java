package com.nornelix.daqiandy.ui.login.phone;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.config.ConfigKeys;
import com.nornelix.daqiandy.ui.login.frg.ScreenFactory;
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Starts with sending allowed and a full 60-second count.
 */
public final class PhoneCountdownViewModel extends BaseViewModel {
    public static final int $stable = 0;

    public boolean counting;
    public Timer timer;
    public TaskDispatcher timerTask;
    public String countryCode;
    public String phoneNumber;
    public boolean sending;
    public final kotlin.Lazy loginRepository = kotlin.LazyKt.lazy(new ScreenFactory(6));
    public final kotlin.Lazy userRepository = kotlin.LazyKt.lazy(new ScreenFactory(7));
    public final MutableLiveData sendCodeLiveData;
    public final yj.u_2 messageEvent;
    public final MutableLiveData loginLiveData;
    public final MutableLiveData countdownLiveData;
    public boolean canSend;
    public int secondsLeft;
    public final MutableLiveData resultLiveData;

    public PhoneCountdownViewModel() {
        kotlin.LazyKt.lazy(new ScreenFactory(8));
        sendCodeLiveData = new MutableLiveData<>();
        messageEvent = new yj.u_2();
        loginLiveData = new MutableLiveData<>();
        new ArrayList<>();
        countdownLiveData = new MutableLiveData<>();
        canSend = true;
        secondsLeft = 60;
        resultLiveData = new MutableLiveData<>();
    }

    // Resumes the 60-second resend countdown when the last code was sent less than a minute ago.
    public final void resumeCountdown() {
        // With no stored time the default 0 makes elapsed the whole epoch, so no countdown
        // resumes.
        long lastSentAt = pe.g_2.C(ConfigKeys.PREFS_NAME, ConfigKeys.KEY_PHONE_CODE_TIME, 0L);
        long elapsed = System.currentTimeMillis() - lastSentAt;
        // Division rounds down: 15,400 ms gives 15 s and secondsLeft 45; 59,999 ms leaves 1.
        long elapsedSeconds = elapsed / 1000;
        com.bytedance.sdk.openadsdk.core.a_2.v(a0.u_2.s(elapsed, "time====", " time/1000==="), elapsedSeconds);
        if (elapsedSeconds < 60L) {
            secondsLeft = 60 - (int) elapsedSeconds;
            // A running timer is kept; only secondsLeft is refreshed.
            if (this.timer == null) {
                counting = true;
                this.timer = new Timer();
                // A TimerTask can be scheduled once only; reusing it on a new Timer throws
                // IllegalStateException.
                if (timerTask == null) {
                    timerTask = new TaskDispatcher(this, 2);
                }
                Timer timer = this.timer;
                if (timer != null) {
                    // First tick at once, then every 1000 ms on the Timer's own thread.
                    timer.schedule(timerTask, 0L, 1000L);
                }
            }
        }
    }
}
