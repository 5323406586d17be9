package com.nornelix.daqiandy.bean

data class CastScreenDeviceBean(val devUdn: String, val name: String) {

    // Devices are identified by their UDN only; the display name may differ.
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is CastScreenDeviceBean) {
            // Null or another type: identity comparison, which is false here.
            return super.equals(other)
        }
        return other.devUdn == devUdn
    }

    /**
     * Only devUdn, matching equals.
     */
    override fun hashCode(): Int {
        return devUdn.hashCode()
    }
}
