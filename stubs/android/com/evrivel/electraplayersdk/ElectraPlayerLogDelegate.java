/*
 * Stand-in for part of the Electra player SDK (com.evrivel.electraplayersdk), an outside library
 * that no registry serves: the first commit carries only its ElectraPlayer class, and this is one
 * of the Java types ElectraPlayer and the app use with it. The SDK's native libraries are not
 * here, so loading ElectraPlayer fails (UnsatisfiedLinkError) wherever the app uses it.
 */
package com.evrivel.electraplayersdk;

/**
 * Receives the native player's log lines once ElectraPlayer.Startup has been called.
 */
public interface ElectraPlayerLogDelegate {

    void electraPlayerLog(ElectraPlayerLogLevel logLevel, String tag, String message);
}
