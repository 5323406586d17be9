package featuregroup

/** A resolved group of camera features that run together. */
class FragmentOwnerProducer
