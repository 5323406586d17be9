package m6;

/** The suffixes of the files that a SQLite database keeps beside its main file. */
public final class DatabaseExtraFiles {
    private DatabaseExtraFiles() {
    }

    public static String[] suffixes() {
        return new String[]{"-journal", "-shm", "-wal"};
    }
}
