// Stands in for the Pangle ads SDK (com.bytedance.sdk), not served: a dynamic ad view's tag holder.
package com.bytedance.sdk.openadsdk.pmi.zb;

public class ycx {
    private String tag;

    public void zb(String tag) {
        this.tag = tag;
    }

    public String zb() {
        return tag;
    }
}
