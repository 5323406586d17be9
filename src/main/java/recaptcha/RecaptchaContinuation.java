package recaptcha;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** After reCAPTCHA verification, starts the owner's request with the token it gave. */
public class RecaptchaContinuation implements Continuation<Object, Task<Object>> {
    public kotlin.jvm.internal.SharedHelpers owner;

    @Override
    public Task<Object> then(Task<Object> task) {
        return owner.startRequest((String) task.getResult());
    }
}
