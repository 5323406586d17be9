package com.nornelix.daqiandy.ui.web

/**
 * The upload page's name for [InviteUserViewModel]: the web page's file chooser callback, the picked
 * files' paths and the login repository its lazy holder builds (VideoFeatureObjectFactory kind 18).
 */
typealias UploadViewModel = InviteUserViewModel
