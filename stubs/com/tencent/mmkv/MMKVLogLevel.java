// Stands in for MMKV's (com.tencent:mmkv) log level enum; the native library cannot load on the JVM.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
