package app.text

/** The action that a clickable text span stands for. */
typealias SpanSource = () -> Unit
