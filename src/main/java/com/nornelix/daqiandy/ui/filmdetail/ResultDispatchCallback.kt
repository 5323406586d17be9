package com.nornelix.daqiandy.ui.filmdetail


class ResultDispatchCallback(
    private val hasSerialInfo: Boolean,
    private val environmentInfo: Any,
    private val typeValue: Int,
) : (Any?) -> Unit {
    // Type 0 handles the season list result, any other type the InMobi native ad result.
    override fun invoke(p1: Any?) {
        when (typeValue) {

        }

    }
}
