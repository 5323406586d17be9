// Stands in for reCAPTCHA (com.google.android.recaptcha:recaptcha), not served: a bot-check
// service. A client that gets a check's token for an action.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
