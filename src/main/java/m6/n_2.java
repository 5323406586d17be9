package m6;

/** The suffixes of the files that a SQLite database keeps beside its main file. */
public final class n_2 {
    private n_2() {
    }

    public static String[] a() {
        return new String[]{"-journal", "-shm", "-wal"};
    }
}
