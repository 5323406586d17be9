/*
 * Backs the account log-off screen. ScreenFactory lazily builds four repositories, and LiveData
 * channels carry code sending, verification, log-off results, user details and UI text. It also
 * keeps the typed input and account, plus a 60-second countdown ticked by a TaskDispatcher on a
 * Timer. getRepository and getLogOffRepository return the same object, taken from the
 * userRepository lazy rather than logoffRepository.
 */
package com.nornelix.daqiandy.ui.logoff;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.base.bean.User;
import com.nornelix.base.bean.UserDetailMsgBean;
import com.nornelix.daqiandy.ui.mine.MineSettingsRepository;
import com.nornelix.daqiandy.ui.login.frg.ScreenFactory;
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher;

import java.util.Timer;

public final class LogoffCountdownViewModel extends BaseViewModel {
    public static final int INITIAL_STATE = 0;

    public Timer timer;
    public TaskDispatcher timerTask;
    public final kotlin.Lazy logoffRepository = kotlin.LazyKt.lazy(new ScreenFactory(14));
    public final kotlin.Lazy userRepository = kotlin.LazyKt.lazy(new ScreenFactory(15));
    public final kotlin.Lazy loginRepository = kotlin.LazyKt.lazy(new ScreenFactory(16));
    public final kotlin.Lazy configRepository = kotlin.LazyKt.lazy(new ScreenFactory(17));
    public final MutableLiveData sendCodeLiveData = new MutableLiveData<>();
    public final MutableLiveData verifyLiveData = new MutableLiveData<>();
    public final MutableLiveData logoffLiveData = new MutableLiveData<>();
    public final MutableLiveData countdownLiveData = new MutableLiveData<>();
    public final MutableLiveData errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<UserDetailMsgBean> codeLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> uiText = new MutableLiveData<>();
    public final MutableLiveData<User> result = new MutableLiveData<>();
    public final MutableLiveData<Boolean> logOffSuccess = new MutableLiveData<>();
    /**
     * Both strings start empty, not null, so they can be read before any input arrives.
     */
    public String currentInput = "";
    public String account = "";
    public int secondsLeft = 60;

    /** The log-off calls, built by ScreenFactory with their service. */
    public final LogOffApiClient getLogOffRepository() {
        // The cast throws ClassCastException if ScreenFactory(15) builds another type. The object
        // is created on first call and reused after that.
        return (LogOffApiClient) userRepository.getValue();
    }

    public final LogOffApiClient getRepository() {
        return getLogOffRepository();
    }

    public final MineSettingsRepository getMineSettingsRepository() {
        return (MineSettingsRepository) configRepository.getValue();
    }

    // Starts the once-a-second countdown timer if it is not running yet.
    public final void startCountdown() {
        // If the timer already exists a second call does nothing, and secondsLeft keeps whatever
        // value it has.
        if (this.timer == null) {
            this.timer = new Timer();
            if (timerTask == null) {
                timerTask = new TaskDispatcher(this, 5);
            }
            Timer timer = this.timer;
            if (timer != null) {
                timer.schedule(timerTask, 0L, 1000L);
            }
        }
    }
}
