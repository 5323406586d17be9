package callback

/**
 * A single action without arguments, such as closing a page's popup.
 */
interface ActionCallback {
    fun onAction()
}
