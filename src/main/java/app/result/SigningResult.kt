package app.result

/** The outcome of a key or signing step: a success or an error. */
interface SigningResult
