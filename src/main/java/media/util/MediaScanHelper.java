package media.util;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

/**
 * Scans one file, and creating the object starts the connection. Disconnect happens in
 * onScanCompleted, or on connect when there is no path to scan.
 */
public final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    public final String path;
    public final MediaScannerConnection scanner;

    public MediaScanHelper(FragmentActivity activity, String path) {
        this.path = path;
        scanner = new MediaScannerConnection(activity.getApplicationContext(), this);
        scanner.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        String path = this.path;
        // A null or empty path skips the scan request entirely.
        if (!TextUtils.isEmpty(path)) {
            scanner.scanFile(path, null);
        } else {
            scanner.disconnect();
        }
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
    }
}
