package dialog

/**
 * Told what an operation (campaign) dialog does: ready, shown for a campaign id, its pages
 * turned, hidden and dismissed.
 */
interface OperationDialogListener {
    fun onReady()

    /** The dialog of the campaign [id] is on screen. */
    fun show(id: String)

    fun onPageSelected(position: Int)

    fun onHidden()

    fun onDismiss()
}
