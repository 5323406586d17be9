/*
 * Supplies CreationExtras for a view model lookup. It returns a producer's extras when one is set
 * and yields non-null, and otherwise the activity's default creation extras.
 */
package com.nornelix.daqiandy.ui.sportlive

class CreationExtrasLambda(private val activity: SportLiveTVActivity) :
    () -> androidx.lifecycle.viewmodel.CreationExtras {
    private val extrasProducer: Function0<androidx.lifecycle.viewmodel.CreationExtras>? = null

    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }

        return activity.defaultViewModelCreationExtras
    }

}
