package adapter

/** What a grouped episode row is clicked for; the row's provider reads the listener's own list and screen. */
interface NodeClickListener
