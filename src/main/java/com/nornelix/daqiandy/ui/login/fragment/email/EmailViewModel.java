/*
 * Holds the state of the email login code sheet, including a resend countdown that survives the
 * sheet being rebuilt. startCountdown creates a Timer and runs countdownTask once a second.
 * restoreCountdown resumes the countdown from the send time stored under ConfigKeys.sendTimeKey,
 * which EmailActionFactory writes before each resend. Results and UI signals go out through the
 * LiveData and EventSource fields. The login repository is built lazily from ScreenFactory index
 * 3.
 */
package com.nornelix.daqiandy.ui.login.fragment.email;

import androidx.lifecycle.MutableLiveData;

import com.nornelix.base.base.BaseViewModel;
import com.nornelix.daqiandy.config.ConfigKeys;
import com.nornelix.daqiandy.ui.login.frg.LoginRepository;
import com.nornelix.daqiandy.ui.login.frg.ScreenFactory;
import com.nornelix.daqiandy.ui.question.HelpCenterNewActivity;

import android.content.Context;
import android.content.Intent;

import java.util.Timer;

import lazyinit.LazyFactory;
import app.support2.EventSource;
import kotlin.Lazy;
import app.dispatch.AppHelpers;
import app.logging2.AppHelper;

public final class EmailViewModel extends BaseViewModel {
    public static final int EMAIL_PAGE_ID;
    public boolean counting;

    /** Whether the resend countdown is running. */
    public final boolean isCountingDown() {
        return counting;
    }
    public String loginEmail;
    public boolean loginMarkDevice;
    public boolean rememberLogin;
    public boolean showLoginButton;
    public boolean showMarkDevice;
    public boolean codeSent;
    public boolean verifying;
    public boolean resending;
    public Timer countdownTimer;
    public TaskDispatcher countdownTask;
    /**
     * ScreenFactory index 3 yields a new LoginRepository of the frg package, the type whose calls
     * the step continuations resume.
     */
    public final Lazy<LoginRepository> repository = LazyFactory.create(new ScreenFactory(3));
    public final MutableLiveData<Integer> countdown = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final EventSource<Boolean> showKeyboardEvent = new EventSource<>();
    public final MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();
    public final EventSource<Boolean> sendCodeSuccess = new EventSource<>();
    public final MutableLiveData<Boolean> permitGrantedLiveData = new MutableLiveData<>();
    public boolean markDeviceChecked = true;
    /**
     * Seconds left on the resend countdown. restoreCountdown lowers it when a code was sent
     * recently.
     */
    public int countdownSeconds = 60;

    static {
        EMAIL_PAGE_ID = 0;
    }

    // Resumes the countdown when the last code was sent less than 60 seconds ago.
    public final void restoreCountdown() {
        long countdownStart = AppHelper.getLongValueOrDefault(ConfigKeys.getKv(), ConfigKeys.sendTimeKey, 0L);
        // When no send time is stored, the default of 0 makes the elapsed time far above 60 s, so
        // nothing resumes.
        long elapsedMillis = System.currentTimeMillis() - countdownStart;
        long elapsedSeconds = elapsedMillis / 1000;
        com.bytedance.sdk.openadsdk.core.SharedHelpers.log(AppHelpers.newBuilderLong(elapsedMillis, "time====", " time/1000==="), elapsedSeconds);
        // Example: a code sent 42 s ago gives elapsedSeconds 42 and countdownSeconds 18. A stored
        // time ahead of the clock gives negative elapsed seconds and no countdown resumes.
        if (elapsedSeconds >= 0 && elapsedSeconds < 60) {
            this.countdownSeconds = 60 - ((int) elapsedSeconds);
            startCountdown();
        }
    }

    // The "contact us" link of the code sheet opens the help center.
    public final void contactUs(Context context) {
        context.startActivity(new Intent(context, HelpCenterNewActivity.class));
    }

    public final void startCountdown() {
        // An existing timer means a countdown is already under way, so a second call schedules no
        // second task.
        if (this.countdownTimer != null) {
            return;
        }

        this.counting = true;

        this.countdownTimer = new Timer();

        if (this.countdownTask == null) {
            this.countdownTask = new TaskDispatcher(this, 0);
        }

        Timer timer = this.countdownTimer;
        if (timer != null) {
            // With a delay of 0 the first tick runs at once, then one tick per second on the
            // Timer's own background thread.
            timer.schedule(this.countdownTask, 0L, 1000L);
        }
    }
}
