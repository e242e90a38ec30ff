package com.evrivel.electraplayersdk;

/**
 * The severity of a native log line handed to an ElectraPlayerLogDelegate.
 */
public enum ElectraPlayerLogLevel {
    ElectraPlayerLogError,
    ElectraPlayerLogFatal
}
