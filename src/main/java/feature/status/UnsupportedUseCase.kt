/*
 * Feature status naming the one use case that is not supported.
 */
package feature.status

import app.dispatch.UseCase

data class UnsupportedUseCase(val unsupportedUseCase: UseCase) : FeatureStatus
