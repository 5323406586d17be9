package pr

/**
 * A serialized type. Its flexible upper bound is given inline (d0/Q) or as an index into the
 * type table (e0/R).
 */
class DeviceFeatureViewModel(
    private val flexibleUpperBound: DeviceFeatureViewModel? = null,
    private val flexibleUpperBoundId: Int = -1,
) {
    fun d0(): Boolean = flexibleUpperBound != null

    fun Q(): DeviceFeatureViewModel = flexibleUpperBound!!

    fun e0(): Boolean = flexibleUpperBoundId >= 0

    fun R(): Int = flexibleUpperBoundId
}

/**
 * A serialized function: its receiver type (b0/Q inline, c0/R by table index) and its return type
 * (d0/S inline, e0/T by table index).
 */
class FilmLanguageViewModel(
    private val receiverType: DeviceFeatureViewModel? = null,
    private val receiverTypeId: Int = -1,
    private val returnType: DeviceFeatureViewModel? = null,
    private val returnTypeId: Int = -1,
) {
    fun b0(): Boolean = receiverType != null

    fun Q(): DeviceFeatureViewModel = receiverType!!

    fun c0(): Boolean = receiverTypeId >= 0

    fun R(): Int = receiverTypeId

    fun d0(): Boolean = returnType != null

    fun S(): DeviceFeatureViewModel = returnType!!

    fun e0(): Boolean = returnTypeId >= 0

    fun T(): Int = returnTypeId
}

/** A serialized property: its return type inline (c0/R) or by table index (d0/S). */
class RenderThread(
    private val returnType: DeviceFeatureViewModel? = null,
    private val returnTypeId: Int = -1,
) {
    fun c0(): Boolean = returnType != null

    fun R(): DeviceFeatureViewModel = returnType!!

    fun d0(): Boolean = returnTypeId >= 0

    fun S(): Int = returnTypeId
}

/** A serialized value parameter: its type inline (F/z) or by table index (G/A). */
class ErrorHandlerSuspendStub(
    private val type: DeviceFeatureViewModel? = null,
    private val typeId: Int = -1,
) {
    fun F(): Boolean = type != null

    fun z(): DeviceFeatureViewModel = type!!

    fun G(): Boolean = typeId >= 0

    fun A(): Int = typeId
}
