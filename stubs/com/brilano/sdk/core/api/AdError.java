// Stands in for the com.brilano ad SDK, not served: an ad network. No ad ever loads here.
package com.brilano.sdk.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
