/*
 * Names media and playback events, and maps event name strings onto them with Unknown as the
 * fallback.
 */
package app.media2

enum class MediaEvent {
    MediaBuffering,
    MediaClosed,
    MediaConnecting,
    MediaOpened,
    MediaOpenFailed,
    PlaybackEndReached,
    PlaybackResumed,
    PlaybackSequenceChanged,
    PlaybackSuspended,
    RenderClockStarted,
    RenderClockStopped,
    SeekCompleted,
    TracksChanged,
    Unknown;

    companion object {
        /**
         * Compares case-sensitively against each constant's exact name, so "mediaopened" yields
         * Unknown rather than MediaOpened.
         */
        fun fromEventName(event: String): MediaEvent {
            values().forEach {
                if (it.name == event) return it
            }
            return Unknown
        }
    }
}
