package event

/** A Wi-Fi Direct transfer's state as the transfer service publishes it. */
typealias TransferState = app.analytics.WifiDirectTransferEvent
