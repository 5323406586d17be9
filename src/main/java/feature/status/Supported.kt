/*
 * Feature status carrying the feature group resolved for a supported feature.
 */
package feature.status

import featuregroup.FragmentOwnerProducer

data class Supported(val resolvedFeatureGroup: FragmentOwnerProducer) : FeatureStatus
