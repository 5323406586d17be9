/*
 * Holds state for a phone resend-code screen. It lazily builds two helpers, a LoginRepository and
 * a SettingRequests, and keeps LiveData channels for errors, code text and UI events. A countdown
 * is advanced once a second by a TaskDispatcher on a Timer.
 */
package com.nornelix.daqiandy.ui.login.phone;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.ui.login.LoginRepository;
import com.nornelix.daqiandy.ui.login.frg.ScreenFactory;
import com.nornelix.daqiandy.ui.setting.SettingRequests;
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher;

import java.util.Timer;

public final class PhoneResendViewModel extends BaseViewModel {
    public static final int INITIAL_STATE = 0;

    public Timer timer;
    public TaskDispatcher timerTask;
    public final kotlin.Lazy<LoginRepository> lazyPhoneHelper = kotlin.LazyKt.lazy(new ScreenFactory(4));
    public final kotlin.Lazy<SettingRequests> lazySecondaryHelper = kotlin.LazyKt.lazy(new ScreenFactory(5));
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> resendFlow = new MutableLiveData<>();
    public final MutableLiveData<String> codeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uiEvents = new MutableLiveData<>();
    /**
     * Starts at 60. startCountdown does not reset it, so the count goes on from its current value.
     */
    public int secondsLeft = 60;

    // Starts the once-a-second countdown timer if it is not running yet.
    public final void startCountdown() {
        if (this.timer == null) {
            this.timer = new Timer();
            if (timerTask == null) {
                timerTask = new TaskDispatcher(this, 1);
            }
            Timer timer = this.timer;
            if (timer != null) {
                timer.schedule(timerTask, 0L, 1000L);
            }
        }
    }
}
