/*
 * Callbacks for fullscreen and mute toggles and for play and close events.
 */
package callback;

/**
 * 回调接口。
 */
public interface PlaybackCallbacks {
    void onFullscreenChanged(boolean fullscreen);

    void onMuteChanged(boolean on);

    void onPlay();

    void onClose();
}
