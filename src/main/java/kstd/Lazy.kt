package kstd

/** The standard library's lazy values under the names the app's code uses. */
typealias Lazy<T> = kotlin.Lazy<T>

typealias LazyThreadSafetyMode = kotlin.LazyThreadSafetyMode
