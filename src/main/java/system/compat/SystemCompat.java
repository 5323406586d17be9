/*
 * Static pass-throughs to platform, java.time and java.nio APIs. They provide fixed 5 and 10
 * second durations, a second-precision yyyyMMddHHmmss formatter, and single-call wrappers for
 * audio focus, foreground services and file attributes.
 */
package system.compat;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;

public abstract class SystemCompat {
    public static Duration getShortDuration() {
        return Duration.ofSeconds(5L);
    }

    public static Duration getTimeoutDuration() {
        return Duration.ofSeconds(10L);
    }

    public static DateTimeFormatter getTimestampFormatter() {
        return DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    }

    public static AudioFocusRequest.Builder disableDelayedFocusGain(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(false);
    }

    /**
     * DateTimeFormatter is immutable, so this returns a new formatter in UTC; without a zone,
     * formatting an Instant with the pattern above fails.
     */
    public static DateTimeFormatter withUtcZone(DateTimeFormatter formatter) {
        return formatter.withZone(ZoneOffset.UTC);
    }

    /**
     * Context.startForegroundService exists only from API level 26.
     */
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void setLastModifiedTime(Path path, FileTime fileTime) throws IOException {
        Files.setLastModifiedTime(path, fileTime);
    }

    /**
     * The set must hold PosixFilePermission values; on a file system without POSIX attributes the
     * call throws UnsupportedOperationException.
     */
    public static void setPosixPermissions(Path path, HashSet permissions) throws IOException {
        Files.setPosixFilePermissions(path, permissions);
    }
}
