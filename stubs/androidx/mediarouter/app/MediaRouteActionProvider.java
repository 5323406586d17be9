// Stands in for androidx mediarouter (androidx.mediarouter:mediarouter), not served: the menu
// item's provider of the cast button.
package androidx.mediarouter.app;

import android.content.Context;
import android.view.ActionProvider;
import android.view.View;

public class MediaRouteActionProvider extends ActionProvider {
    private final Context context;

    public MediaRouteActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        return new MediaRouteButton(context);
    }
}
