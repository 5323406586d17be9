package bottomselect

/** The bottom sheet's pick callback under the name the download screen's handler uses. */
typealias BottomSelectListener = app.ui.select.SelectCallback
