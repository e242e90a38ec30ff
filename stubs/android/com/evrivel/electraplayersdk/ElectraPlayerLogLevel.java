/*
 * Stand-in for part of the Electra player SDK (com.evrivel.electraplayersdk), an outside library
 * that no registry serves: the first commit carries only its ElectraPlayer class, and this is one
 * of the Java types ElectraPlayer and the app use with it. The SDK's native libraries are not
 * here, so loading ElectraPlayer fails (UnsatisfiedLinkError) wherever the app uses it.
 */
package com.evrivel.electraplayersdk;

/**
 * The severity of a native log line handed to an ElectraPlayerLogDelegate.
 */
public enum ElectraPlayerLogLevel {
    ElectraPlayerLogError,
    ElectraPlayerLogFatal
}
