package mediafiles;

import android.content.Context;
import android.os.Environment;
import java.io.File;

/** The app's own folders for new media, by media type (2 video, 3 audio, else image). */
public final class StorageDirs {
    private StorageDirs() {
    }

    public static String getDirectoryPath(int mediaType, Context context) {
        String type = mediaType == 2 ? Environment.DIRECTORY_MOVIES
                : mediaType == 3 ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_PICTURES;
        File dir = context.getExternalFilesDir(type);
        return (dir != null ? dir : new File(context.getFilesDir(), type)).getAbsolutePath() + File.separator;
    }
}
