package errorreporting

/**
 * Interface to report playback errors.
 */
interface PlaybackErrorListener {
    /**
     * Enum to identify player type for reporting.
     */
    enum class PlayerType {
        /**
         * Constant order sets each ordinal, so reordering changes ordinal() and compareTo results.
         */
        EXO3,
        ELECTRA,
        AVPLAYER,
    }

    /**
     * Called on a playback error.
     *
     * @param playerType specifies which player was used when the error occurred.
     * @param statusCode the status code of the error.
     * @param message the message received with the error.
     */
    fun onPlaybackError(
        playerType: PlayerType,
        statusCode: String,
        version: Int,
        message: String?,
    )
}
