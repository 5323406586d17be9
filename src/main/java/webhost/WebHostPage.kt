package webhost

/**
 * A page that hosts a web view and may show a popup over it.
 */
interface WebHostPage {
    val popup: Popup?

    /** The popup shown over the page. */
    interface Popup {
        fun dismissPopup()
    }
}
