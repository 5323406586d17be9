/*
 * Drives phone-number login. It keeps the typed number and area code, the remember-device choice,
 * the country's validation rule and a 60-second resend countdown. sendVerificationCode and
 * authorizeOriginalDevice store their inputs, then launch coroutine blocks through
 * BaseViewModel.launch with an error block from ToastCoroutineKt and an ignored completion.
 * authorizeOriginalDevice passes on the enabled flag left by the last sendVerificationCode, so
 * calling it first uses the default of true. Two repositories share the simple name
 * LoginRepository but come from different packages, and ScreenFactory builds both lazily.
 */
package com.nornelix.daqiandy.ui.login.phone;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.app.AppContextHelper;
import com.nornelix.daqiandy.bean.CountryBean;
import com.nornelix.daqiandy.config.ConfigKeys;
import com.nornelix.daqiandy.ui.login.frg.LoginRepository;
import com.nornelix.daqiandy.ui.login.frg.ScreenFactory;
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class PhoneCountdownViewModel extends BaseViewModel {
    public static final int INITIAL_STATE = 0;

    public boolean counting;
    public Timer timer;
    public TaskDispatcher timerTask;
    public String countryCode;
    public String phoneNumber;
    public boolean sending;
    public final kotlin.Lazy lazyLoginRepository = kotlin.LazyKt.lazy(new ScreenFactory(6));
    public final kotlin.Lazy userRepository = kotlin.LazyKt.lazy(new ScreenFactory(7));
    public final MutableLiveData sendCodeLiveData;
    public final MutableLiveData<Boolean> uiEvents = new MutableLiveData<>();
    public final MutableLiveData loginLiveData;
    public final MutableLiveData<Integer> codeLiveData;
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CountryBean>> countryListLiveData = new MutableLiveData<>();
    /**
     * Remember-device choice; it starts as true and each sendVerificationCode call replaces it.
     */
    public boolean enabled;
    public int secondsLeft;
    public final MutableLiveData<Boolean> resultLiveData;
    public String regexRule;

    public PhoneCountdownViewModel() {
        kotlin.LazyKt.lazy(new ScreenFactory(8));
        sendCodeLiveData = new MutableLiveData<>();
        loginLiveData = new MutableLiveData<>();
        new ArrayList<>();
        codeLiveData = new MutableLiveData<>();
        enabled = true;
        secondsLeft = 60;
        resultLiveData = new MutableLiveData<>();
    }

    // Resumes the 60-second resend countdown when the last code was sent less than a minute ago.
    public final void startCountdown() {
        // The last send time is read from HTTP_CONFIG under KEY_GET_CODE_TIME. A missing key reads
        // as 0, which puts the elapsed time far outside the window, so no countdown starts.
        long lastSentAt = ConfigKeys.HTTP_CONFIG.decodeLong(ConfigKeys.KEY_GET_CODE_TIME, 0L);
        long elapsed = System.currentTimeMillis() - lastSentAt;
        long elapsedSeconds = elapsed / 1000;
        com.bytedance.sdk.openadsdk.core.SharedHelpers.log("time====" + elapsed + " time/1000===", elapsedSeconds);
        if (elapsedSeconds >= 0L && elapsedSeconds < 60L) {
            // For an elapsed 45,300 ms, elapsedSeconds is 45 and secondsLeft becomes 15.
            secondsLeft = 60 - (int) elapsedSeconds;
            // Only the first call in the window builds the Timer. Later calls just update
            // secondsLeft for the task already running.
            if (this.timer == null) {
                counting = true;
                this.timer = new Timer();
                if (timerTask == null) {
                    timerTask = new TaskDispatcher(this, 2);
                }
                Timer timer = this.timer;
                if (timer != null) {
                    timer.schedule(timerTask, 0L, 1000L);
                }
            }
        }
    }

    public final boolean isCountingDown() {
        return counting;
    }

    public final LoginRepository getLoginRepository() {
        // The cast expects ScreenFactory(6) to build this package's LoginRepository; any other
        // type throws ClassCastException. The value is created on first call and reused after
        // that.
        return (LoginRepository) lazyLoginRepository.getValue();
    }

    public final com.nornelix.daqiandy.ui.login.LoginRepository getVerifyCodeRepository() {
        // This one is built by ScreenFactory(7) and is the LoginRepository of the ui.login
        // package, not the one above.
        return (com.nornelix.daqiandy.ui.login.LoginRepository) userRepository.getValue();
    }

    // The country's phone rule, kept for the number checks that follow.
    public final void setupPhoneValidation(String rule) {
        regexRule = rule;
    }

    // Sends the login code by SMS; agree is the remember-device choice of the form.
    public final void sendVerificationCode(String phone, String area, boolean agree) {
        // enabled is saved here because authorizeOriginalDevice reads it later instead of taking
        // it as a parameter.
        phoneNumber = phone;
        countryCode = area;
        enabled = agree;
        launch(SendCodeCoroutineKt.sendCodeBlock(this, phone, area, AppContextHelper.getContext()),
                ToastCoroutineKt.toastErrorBlock(this), ResultIgnoreCoroutineKt.ignoreCompleteBlock(), true, true);
    }

    // Asks the account's first device to allow this one; the code sheet opens on success.
    public final void authorizeOriginalDevice(String phone, String area, Context context) {
        phoneNumber = phone;
        countryCode = area;
        // The last argument is the remember-device flag saved by the previous send.
        launch(ApplyPermitContinuationKt.applyPermitBlock(this, "", phone, area, enabled),
                ToastCoroutineKt.toastErrorBlock(this), ResultIgnoreCoroutineKt.ignoreCompleteBlock(), true, true);
    }
}
