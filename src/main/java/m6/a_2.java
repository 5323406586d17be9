package m6;

import android.content.Context;

import java.io.File;

/** Where the work database is kept: the app's no-backup files folder. */
public final class a_2 {
    public static final a_2 a = new a_2();

    public File a(Context context) {
        return context.getNoBackupFilesDir();
    }
}
