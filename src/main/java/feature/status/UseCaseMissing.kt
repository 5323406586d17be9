/*
 * Feature status naming the required use cases missing for a feature.
 */
package feature.status

import featurespec.Feature

data class UseCaseMissing(
    val requiredUseCases: String,
    val featureRequiring: Feature
) : FeatureStatus
