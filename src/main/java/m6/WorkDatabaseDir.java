package m6;

import android.content.Context;

import java.io.File;

/** Where the work database is kept: the app's no-backup files folder. */
public final class WorkDatabaseDir {
    public static final WorkDatabaseDir INSTANCE = new WorkDatabaseDir();

    public File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
