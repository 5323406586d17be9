/*
 * Checked exception holding an integer code, exposed by getCode, with a message that
 * StringUtil.concatInt builds from the code and a fixed prefix.
 */
package com.nornelix.daqiandy.flow;

import com.nornelix.daqiandy.ui.charactertopic.StringUtil;

public final class FlowApiException extends Exception {
    private final int code;

    public FlowApiException(final int code) {
        super(StringUtil.concatInt(code, "Flow API failed with code "));
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
