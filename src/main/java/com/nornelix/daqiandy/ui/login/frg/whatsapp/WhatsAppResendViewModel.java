/*
 * Holds the LiveData channels and a lazily built LoginRepository for a resend-code screen, with a
 * one-second Timer driving a TaskDispatcher.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.login.LoginRepository;
import com.nornelix.daqiandy.ui.login.frg.ScreenFactory;
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher;

import java.util.Timer;

public final class WhatsAppResendViewModel extends BaseViewModel {
    public static final int INITIAL_STATE = 0;

    public Timer timer;
    public TaskDispatcher timerTask;
    public final kotlin.Lazy<LoginRepository> lazyPhoneHelper = kotlin.LazyKt.lazy(new ScreenFactory(9));
    public final MutableLiveData<Boolean> errorLiveData;
    public final MutableLiveData<Integer> codeLiveData;
    public final MutableLiveData<String> uiEvents;
    public int secondsLeft;

    public WhatsAppResendViewModel() {
        kotlin.LazyKt.lazy(new ScreenFactory(10));
        errorLiveData = new MutableLiveData<>();
        codeLiveData = new MutableLiveData<>();
        uiEvents = new MutableLiveData<>();
        secondsLeft = 60;
    }

    // Starts the once-a-second countdown timer if it is not running yet.
    public final void startCountdown() {
        // secondsLeft is not recomputed here, so the count goes on from its current value, which
        // is 60 on a fresh instance.
        if (this.timer == null) {
            this.timer = new Timer();
            if (timerTask == null) {
                timerTask = new TaskDispatcher(this, 3);
            }
            Timer timer = this.timer;
            if (timer != null) {
                // A delay of 0 runs the first tick at once. Later ticks follow every 1000 ms on
                // the Timer's own thread.
                timer.schedule(timerTask, 0L, 1000L);
            }
        }
    }
}
