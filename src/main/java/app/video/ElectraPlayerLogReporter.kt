/*
 * Forwards Electra SDK log lines at error or fatal level to a PlaybackErrorListener, tagged with
 * the URI and position of the video playing at that moment. setDelegate has to come first. With
 * the ELECTRA player type it starts the SDK, registers logIfError as its log callback, sets
 * analytics info and disables upload. It also stores the state supplier that log reads. Messages
 * are dropped until a supplier is set, and again once its weakly held lambda has been collected.
 */
package app.video

import app.bundle.BundleInfo
import com.evrivel.electraplayersdk.ElectraPlayer
import com.evrivel.electraplayersdk.ElectraPlayerLogLevel
import errorreporting.PlaybackErrorListener
import java.lang.ref.WeakReference

class ElectraPlayerLogReporter(
    private val buildUtils: BundleInfo,
    private val playerErrorLogger: PlaybackErrorListener
) : PlayerLogSink {
    private var stateDelegateRef: WeakReference<() -> CurrentVideoState>? = null
    private var initialized = false

    private fun logIfError(logLevel: ElectraPlayerLogLevel, tag: String, message: String) {
        if (logLevel == ElectraPlayerLogLevel.ElectraPlayerLogError || logLevel == ElectraPlayerLogLevel.ElectraPlayerLogFatal) {
            val logMessage = "${logLevel.name}: $tag: $message"
            log(PlaybackErrorListener.PlayerType.ELECTRA, logMessage)
        }
    }

    private fun initPlayerSdk() {
        // The SDK starts once per reporter instance, and a later ELECTRA setDelegate only replaces
        // the state supplier.
        if (initialized) {
            return
        }
        ElectraPlayer.Startup { logLevel, tag, message ->
            logIfError(logLevel, tag, message)
        }
        ElectraPlayer.SetAnalyticsInfo("AppID", buildUtils.getBundleId())
        ElectraPlayer.SetAnalyticsInfo("AppVersion", buildUtils.getVersion())
        ElectraPlayer.SetAnalyticsEnableUpload(false)
        initialized = true
    }

    override fun log(playerType: PlaybackErrorListener.PlayerType, message: String) {
        // A null contentUri reaches the listener as the string "null".
        stateDelegateRef?.get()?.invoke()?.let {
            playerErrorLogger.onPlaybackError(
                playerType,
                it.contentUri.toString(),
                it.playbackPosition,
                message
            )
        }
    }

    override fun setDelegate(
        playerType: PlaybackErrorListener.PlayerType,
        currentVideoStateDelegate: () -> CurrentVideoState
    ) {
        if (playerType == PlaybackErrorListener.PlayerType.ELECTRA) initPlayerSdk()
        stateDelegateRef = WeakReference(currentVideoStateDelegate)
    }
}
