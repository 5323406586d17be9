package com.nornelix.daqiandy.ui.download

// No-op suspend callback.
suspend fun PlaceholderLambdaSecond() {
}
