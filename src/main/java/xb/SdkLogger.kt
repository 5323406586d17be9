package xb

/** A logger of the SDK's own messages. */
interface SdkLogger
