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
public class d_2 implements Continuation<Object, Task<Object>> {
    public final int kind;
    public Object b_4;
    public Object c;
    public Object d;
    public Object e;

    public d_2(String email, RecaptchaManager manager, RecaptchaAction action, RecaptchaContinuation continuation, int kind) {
        this.kind = kind;
        this.d = email;
        this.c = manager;
        this.b_4 = action;
        this.e = continuation;
    }

    public d_2(int kind, boolean unused) {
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
                return manager.verify((String) d, Boolean.FALSE, (RecaptchaAction) b_4)
                        .continueWithTask((RecaptchaContinuation) e);
            }
        }
        return task;
    }
}
