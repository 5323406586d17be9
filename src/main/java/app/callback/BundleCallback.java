/*
 * Single-method callback receiving a Bundle together with a String tag.
 */
package app.callback;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle, String tag);
}
