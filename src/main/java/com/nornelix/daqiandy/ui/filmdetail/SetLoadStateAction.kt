/*
 * Always calls the view model's updateBulletChat, passing true as isFirst.
 */
package com.nornelix.daqiandy.ui.filmdetail

internal inline fun setLoadStateAction(viewModel: VideoContentViewModel) { val isFirst = true; viewModel.updateBulletChat(isFirst) }
