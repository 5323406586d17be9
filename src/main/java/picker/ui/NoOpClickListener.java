package picker.ui;

import android.view.View;

/**
 * Holds no state, so one instance can be shared across views.
 */
public final class NoOpClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view)
    {
        // Intercept click events on the content to prevent them from reaching any listeners behind the view.
    }
}
