package com.evrivel.electraplayersdk;

/**
 * Receives the native player's log lines once ElectraPlayer.Startup has been called.
 */
public interface ElectraPlayerLogDelegate {

    void electraPlayerLog(ElectraPlayerLogLevel logLevel, String tag, String message);
}
