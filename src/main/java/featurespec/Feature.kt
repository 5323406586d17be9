package featurespec

/** A camera feature that a use case may need. */
class Feature
