/*
 * Stand-in for part of the Electra player SDK (com.evrivel.electraplayersdk), an outside library
 * that no registry serves: the first commit carries only its ElectraPlayer class, and this is one
 * of the Java types ElectraPlayer and the app use with it. The SDK's native libraries are not
 * here, so loading ElectraPlayer fails (UnsatisfiedLinkError) wherever the app uses it.
 */
package com.evrivel.electraplayersdk;

/**
 * Receives a player's reports from the native side: media events, errors, buffering, subtitles,
 * and the question where playback should start.
 */
public interface ElectraPlayerDelegate {

    /** Returns the initial seek position in seconds, or a negative value for none. */
    double electraPlayerQueryInitialSeek(double[] outSeekPosition);

    void electraPlayerReportMediaEvent(String InEvent);

    void electraPlayerReportError(ElectraPlayerError InError, String InErrorMessage);

    void electraPlayerReportBufferingComplete();

    void electraPlayerUpdateSubtitles(int Flags, boolean bClear, String InSubtitle);
}
