/*
 * Returns CreationExtras for a ViewModel lookup, taking them from extrasProducer when it gives a
 * non-null value and from the activity's defaults otherwise.
 */
package com.nornelix.daqiandy.ui.charactertopic

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasLambda(
    private val activity: CharacterTopicActivity
) : Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            producer.invoke()?.let { return it }
        }
        return activity.defaultViewModelCreationExtras
    }
}
