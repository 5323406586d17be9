package com.nornelix.daqiandy.ui.filmdetail.fragment

/**
 * Invoking it completes at once with no side effects.
 */
class NoOpCoroutine {
   // Intentionally does nothing
   suspend operator fun invoke() {

   }

}
