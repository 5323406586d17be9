package mediafiles;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Names for new media files. */
public final class FileNames {
    private FileNames() {
    }

    /** The prefix and the current time, e.g. "IMG_20240101_120000123". */
    public static String timestampedName(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
