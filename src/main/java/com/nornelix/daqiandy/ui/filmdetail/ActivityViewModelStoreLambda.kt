/*
 * Function value that returns the activity's ViewModelStore each time it is invoked.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val activity: VideoContentActivity) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
