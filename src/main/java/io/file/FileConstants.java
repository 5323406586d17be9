/*
 * Shared file constants: the UTF-8 charset, which also serves as the default charset, and the
 * platform file separator.
 */
package io.file;

import java.io.File;
import java.nio.charset.Charset;

public abstract class FileConstants {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final Charset DEFAULT_CHARSET = UTF8_CHARSET;
    public static final String FILE_SEPARATOR = File.separator;
}
