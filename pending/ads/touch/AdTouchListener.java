/*
 * Routes touch events to one of four static handlers on InMobiAdActivity, passing the host
 * activity, the view and the event. The handler is picked by the index fixed at construction, and
 * the handler's boolean result becomes the touch result.
 */
package ads.touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener
{
    public final int actionIndex;
    public final InMobiAdActivity host;

    public AdTouchListener(final InMobiAdActivity host, final int actionIndex)
    {
        this.actionIndex = actionIndex;
        this.host = host;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent)
    {
        // Index 0, 1 and 2 call a, b and c. Any other value, such as 3 or -1, falls through to d.
        switch (this.actionIndex)
        {
            default:
            {
                return InMobiAdActivity.d(host, view, motionEvent);
            }
            case 2:
            {
                return InMobiAdActivity.c(host, view, motionEvent);
            }
            case 1:
            {
                return InMobiAdActivity.b(host, view, motionEvent);
            }
            case 0:
            {
                return InMobiAdActivity.a(host, view, motionEvent);
            }
        }
    }
}
