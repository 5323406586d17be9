/*
 * Single-method callback that is handed one Bundle through saveState.
 */
package app.callback;

import android.os.Bundle;

public interface StateSaver {
    void saveState(Bundle bundle);
}
