package iq

/** The value of a finished suspend call, as a resumed continuation hands it back. */
class ResumeValue(@JvmField val value: Any?)
