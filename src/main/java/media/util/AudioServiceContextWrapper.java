/*
 * Answers "audio" service lookups from the application context, while every other service name
 * goes to the wrapped context as usual.
 */
package media.util;

import android.content.Context;
import android.content.ContextWrapper;

public final class AudioServiceContextWrapper extends ContextWrapper {
    @Override
    public final Object getSystemService(String name) {
        if ("audio".equals(name)) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }

    public AudioServiceContextWrapper(Context context) {
        super(context);
    }
}
