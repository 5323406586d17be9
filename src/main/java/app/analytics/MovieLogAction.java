/*
 * Function1 callback that fills an analytics bundle builder with a movie's type, title and id.
 * invoke casts its argument to tracking.AnalyticsBundleBuilder, so any other argument throws
 * ClassCastException; it then adds the three values and returns Unit.
 */
package app.analytics;

public final class MovieLogAction implements kotlin.jvm.functions.Function1 {
    public final String $title;
    public final Long $vid;
    public final int $type;
    public final int variant;

    public MovieLogAction(int type, int variant, Long vid, String title) {
        this.variant = variant;
        $type = type;
        $title = title;
        $vid = vid;
    }

    @Override
    public final Object invoke(Object obj) {
        tracking.AnalyticsBundleBuilder builder = (tracking.AnalyticsBundleBuilder) obj;
        com.mbridge.msdk.advanced.signal.ParamHelpers.put(builder, "$this$logEvent", $type, "Type");

        // A null title is sent as an empty string, so the title param is always present.
        String title = $title;
        if (title == null) {
            title = "";
        }
        builder.param("title", title);

        // String.valueOf on a null Long yields the text "null", so a missing vid is sent as that
        // string rather than throwing.
        builder.param("movie_id", String.valueOf($vid));
        return kotlin.Unit.INSTANCE;
    }
}
