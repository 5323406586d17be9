// Stands in for the Pangle ads SDK (com.bytedance.sdk), not served: a dynamic ad layout node and its tag holder.
package com.bytedance.sdk.component.adexpress.dynamic.dj;

import com.bytedance.sdk.openadsdk.pmi.zb.ycx;

public class fby {
    private final ycx tag = new ycx();

    public ycx jc() {
        return tag;
    }
}
