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
