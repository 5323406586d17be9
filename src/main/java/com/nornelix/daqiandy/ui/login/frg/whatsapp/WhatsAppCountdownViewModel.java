/*
 * Backs a code-login screen with LiveData channels for sent codes, errors, country lists and code
 * results, plus a lazily built LoginRepository. The resend countdown depends on when the last code
 * was sent, as saved in the key-value store. startCountdown turns that time into the seconds left
 * in a 60-second window. On first use it also starts a Timer that runs a TaskDispatcher every
 * second on the timer's own thread. The timer and task are kept in fields, so later calls reuse
 * them.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.config.ConfigKeys;
import com.nornelix.daqiandy.ui.login.frg.ScreenFactory;
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher;

import java.util.ArrayList;
import java.util.List;

import com.nornelix.daqiandy.bean.CountryBean;
import com.nornelix.daqiandy.ui.login.LoginRepository;
import java.util.Timer;

public final class WhatsAppCountdownViewModel extends BaseViewModel {
    public static final int INITIAL_STATE = 0;

    public boolean counting;

    /** Whether the resend countdown is running. */
    public final boolean isCountingDown() {
        return counting;
    }
    public Timer timer;
    public TaskDispatcher timerTask;
    public final kotlin.Lazy<LoginRepository> lazyPhoneHelper;
    public final MutableLiveData sendCodeLiveData;
    public final MutableLiveData<Boolean> uiEvents;
    public final MutableLiveData<String> errorLiveData;
    public final MutableLiveData<Integer> codeLiveData;
    public final MutableLiveData<List<CountryBean>> countryListLiveData = new MutableLiveData<>();
    public boolean enabled;
    public int secondsLeft;

    public WhatsAppCountdownViewModel() {
        kotlin.LazyKt.lazy(new ScreenFactory(11));
        lazyPhoneHelper = kotlin.LazyKt.lazy(new ScreenFactory(12));
        kotlin.LazyKt.lazy(new ScreenFactory(13));
        sendCodeLiveData = new MutableLiveData<>();
        uiEvents = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
        new ArrayList<>();
        codeLiveData = new MutableLiveData<>();
        enabled = true;
        secondsLeft = 60;
    }

    // Resumes the 60-second resend countdown when the last code was sent less than a minute ago.
    public final void startCountdown() {
        // A missing key reads as 0, which makes the elapsed time the whole epoch span, far past 60
        // s, so no countdown starts.
        long lastSentAt = ConfigKeys.getStore().decodeLong(ConfigKeys.lastSendTimeKey, 0L);
        long elapsed = System.currentTimeMillis() - lastSentAt;
        long elapsedSeconds = elapsed / 1000;
        com.bytedance.sdk.openadsdk.core.SharedHelpers.log("time====" + elapsed + " time/1000===", elapsedSeconds);
        // A negative value means the saved time lies in the future, e.g. after a clock change. A
        // value of 60 s or more means the wait is over.
        if (elapsedSeconds >= 0L && elapsedSeconds < 60L) {
            // Integer division truncates, so an elapsed 12,900 ms becomes 12 s and leaves 48.
            secondsLeft = 60 - (int) elapsedSeconds;
            // If a timer already exists it is left alone, and a second call only refreshes
            // secondsLeft.
            if (this.timer == null) {
                counting = true;
                this.timer = new Timer();
                if (timerTask == null) {
                    timerTask = new TaskDispatcher(this, 4);
                }
                Timer timer = this.timer;
                if (timer != null) {
                    timer.schedule(timerTask, 0L, 1000L);
                }
            }
        }
    }
}
