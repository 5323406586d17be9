package app.reflect

/** The property a delegated value is read for. */
typealias BitSource = kotlin.reflect.KProperty<*>
