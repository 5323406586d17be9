package com.nornelix.daqiandy.ui.homepage.dislike

/** How a dislike was taken by the server; [message] is its error text when [success] is false. */
data class DislikeResult(val success: Boolean, val message: String)
