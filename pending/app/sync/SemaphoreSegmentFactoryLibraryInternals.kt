@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

// Outside libraries' internals, whole: kotlinx.coroutines' semaphore segment constructor reference.
// Nothing in the app calls it. This file stays out of the build.

import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * Creates a new [SemaphoreSegment] with the given id after the previous segment.
 */
internal val SemaphoreSegmentFactory = { id: Long, prev: SemaphoreSegment? -> SemaphoreSegment(id, prev, 0) }
