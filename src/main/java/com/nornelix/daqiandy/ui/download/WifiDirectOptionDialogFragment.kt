package com.nornelix.daqiandy.ui.download

/** The Wi-Fi Direct option sheet (help, share the app), as the download tabs' menu opens it. */
typealias WifiDirectOptionDialogFragment = DownloadSheetDialogFragment
