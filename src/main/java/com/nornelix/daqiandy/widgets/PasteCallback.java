package com.nornelix.daqiandy.widgets;

/**
 * Told when the user pastes into a {@link PasteEditText}.
 */
public interface PasteCallback {
    void onPaste();
}
