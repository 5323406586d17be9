package feature.status

/** Whether a set of camera features can run together, and if not, why. */
sealed interface FeatureStatus
