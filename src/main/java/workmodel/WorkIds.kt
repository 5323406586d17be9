package workmodel

/** The system id that one generation of a scheduled work got. */
class BluetoothOwner(@JvmField val workSpecId: String?, @JvmField val generation: Int, @JvmField val systemId: Int)

/** One generation of a scheduled work. */
class ConditionItemAdapter(@JvmField val workSpecId: String?, @JvmField val generation: Int)
