/*
 * Kotlin function object that reports a yes/no result to a CastScreenPopup, together with the
 * dispatcher it was built with. Type 0 passes true; every other type, including 1, passes false.
 */
package app.listener;

import android.view.View;

import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher;

public final class QualityCallback implements kotlin.jvm.functions.Function1 {

    public final int type;
    public final CastScreenPopup host;
    public final ContextualCallbackDispatcher video;

    public QualityCallback(CastScreenPopup csp, ContextualCallbackDispatcher cbd, int type) {
        this.type = type;
        host = csp;
        video = cbd;
    }

    @Override
    public final Object invoke(Object param) {
        View v = (View) param;
        ContextualCallbackDispatcher cbd = video;
        switch (type) {
            case 0:
                host.showResult(true, cbd);
                break;
            case 1:
            default:
                host.showResult(false, cbd);
                break;
        }
        // Returns Unit because a Function1 must return an object even when there is no result.
        return kotlin.Unit.INSTANCE;
    }

}
