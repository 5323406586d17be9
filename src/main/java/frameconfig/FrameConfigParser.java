package frameconfig;

import app.util2.MediaHelper;
import com.nornelix.daqiandy.widgets.frameanimation.frameview.FrameConfig;

/** Reads a frame animation's config from its animation-list drawable resource. */
public final class FrameConfigParser {
    private FrameConfigParser() {
    }

    /** No resource (0) gives a config without frames, which plays nothing. */
    public static FrameConfig parse(int resId) {
        if (resId == 0) {
            return new FrameConfig();
        }
        return MediaHelper.Companion.parseAnimationList(resId);
    }
}
