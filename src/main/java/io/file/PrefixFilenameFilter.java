/*
 * Accepts names that start with the prefix plus a dot: prefix "log" accepts "log.txt" but not
 * "logs.txt" or "log".
 */
package io.file;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(prefix + ".");
    }

    public PrefixFilenameFilter(String str) {
        this.prefix = str;
    }

    public final String prefix;
}
