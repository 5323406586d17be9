package support;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.FirebaseException;

/** Firebase Auth's reCAPTCHA settings and verifier. Without a reCAPTCHA service, verification fails. */
public class RecaptchaManager {
    public final Object lock = new Object();
    public Object config;

    public Task<Object> verify(String email, Boolean forceRefresh, RecaptchaAction action) {
        return Tasks.forException(new FirebaseException("reCAPTCHA is not available"));
    }
}
