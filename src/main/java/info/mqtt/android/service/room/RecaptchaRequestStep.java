package info.mqtt.android.service.room;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import recaptcha.RecaptchaContinuation;
import support.RecaptchaManager;

/**
 * Steps of a request chain, chosen by kind. Kind 5 follows a request made with a reCAPTCHA token
 * and hands its result on. Kind 4 follows a request made without one: when it failed and the
 * auth has a reCAPTCHA manager, the email is verified and the request made again through the
 * continuation.
 */
public class RecaptchaRequestStep implements Continuation<Object, Task<Object>> {
    public final int kind;
    public Object action;
    public Object c;
    public Object email;
    public Object continuation;

    public RecaptchaRequestStep(String email, RecaptchaManager manager, RecaptchaAction action, RecaptchaContinuation continuation, int kind) {
        this.kind = kind;
        this.email = email;
        this.c = manager;
        this.action = action;
        this.continuation = continuation;
    }

    public RecaptchaRequestStep(int kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        if (kind == 4 && !task.isSuccessful()) {
            RecaptchaManager manager;
            synchronized (c) {
                manager = ((FirebaseAuth) c).j;
            }
            if (manager != null) {
                return manager.verify((String) email, Boolean.FALSE, (RecaptchaAction) action)
                        .continueWithTask((RecaptchaContinuation) continuation);
            }
        }
        return task;
    }
}
