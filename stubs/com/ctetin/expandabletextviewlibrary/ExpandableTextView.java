// Stands in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), not served: a text that
// shows its first lines and opens to its whole length, and closes again, when tapped.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    public enum StatusType { STATUS_EXPAND, STATUS_CONTRACT }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int COLLAPSED_LINES = 4;

    private boolean expanded;
    private OnExpandOrContractClickListener listener;
    private boolean needRealExpandOrContract = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> toggle());
    }

    public void setContent(String content) {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        setText(content);
    }

    /** The listener is told of each tap; with needRealExpandOrContract false the text stays as it is. */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener,
                                                 boolean needRealExpandOrContract) {
        this.listener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    private void toggle() {
        StatusType type = expanded ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
        if (needRealExpandOrContract) {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        }
        if (listener != null) {
            listener.onClick(type);
        }
    }
}
