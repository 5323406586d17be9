package com.nornelix.daqiandy.utils

/** Result variant for a pick the user backed out of, with nothing chosen. */
object CancelResult : Result()
