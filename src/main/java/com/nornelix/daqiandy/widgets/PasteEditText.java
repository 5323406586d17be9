/*
 * Extends an edit text so that a paste from the text context menu also notifies an optional
 * callback.
 */
package com.nornelix.daqiandy.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PasteEditText extends AppCompatEditText {
    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public PasteCallback pasteCallback;

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The callback runs before the superclass performs the paste, so it sees the text as it
        // was; the menu item is still handled normally either way.
        if (id == android.R.id.paste) {
            if (pasteCallback != null)
                pasteCallback.onPaste();
        }
        return super.onTextContextMenuItem(id);
    }

    public void setOnPasteCallback(PasteCallback callback) {
        pasteCallback = callback;
    }
}
