/*
 * Wraps a native video player behind a Java API. Each instance owns a native handle that every
 * instance call passes along, while static calls set up and configure process-wide native state.
 * The constructor creates the native object, attaches to the surface of an optional view and
 * registers an internal delegate that forwards native callbacks to whatever delegate is currently
 * set. Opening a source starts a Choreographer callback that drives the native rendering tick each
 * frame, and the SurfaceHolder callbacks keep the native side informed of surface changes. destroy
 * stops the ticks, detaches from the holder and closes the player; the native object is freed only
 * when finalize posts its destruction to the main thread.
 */
package com.evrivel.electraplayersdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Choreographer;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

/**
 * Implements SurfaceHolder.Callback so the holder of the attached view's SurfaceView reports
 * surface creation, resizing and destruction directly to this player.
 */
public class ElectraPlayer implements SurfaceHolder.Callback
{
    private static final String TAG = "[ElectraPlayerSDK]";

    /**
     * Loads both native libraries, in this order, when the class is first initialised, so the
     * native methods below can be bound before any of them is called.
     */
    static
    {
        System.loadLibrary("ElectraNative");
        System.loadLibrary("electraplayer");
    }

    //==============================================================================================
    // Internals/Helpers
    //==============================================================================================
    SurfaceHolder surfaceHolder;
    /**
     * Holds the native player handle returned by createObject and passed to every instance native
     * call. A value of 0 means there is no native object, which finalize checks so that a handle
     * is destroyed only once.
     */
    private long                                obj = 0;
    private boolean                             bWasPaused = false;
    /**
     * Set by open and openWithData and never cleared in this class. play, pause and both seeks
     * return false without reaching native code until it is true.
     */
    private boolean                             bHasBeenOpenend = false;
    /**
     * Created on the first open after construction or after destroy, and drives one rendering tick
     * per display frame.
     */
    private FChoreographerFrameCallback         ChoreographerFrameCallback;
    /**
     * Registered with the native object once, in the constructor. It forwards to playerDelegate,
     * so SetDelegate can swap or clear the receiver without another native call.
     */
    private ElectraPlayerDelegate               internalPlayerDelegate;

    private ElectraPlayerDelegate               playerDelegate;

    /**
     * Static natives act on process-wide native state and take no player handle.
     */
    private static native boolean electraNativeStartup(ElectraPlayerLogDelegate logDelegate);
    private static native boolean electraNativeShutdown();

    private static native void electraNativeSetAnalyticsEnableUpload(boolean enabled);
    private static native void electraNativeSetAnalyticsInfo(String infoKey, String infoValue);
    private static native void electraNativeSetAnalyticsConfiguration(String region, String env, String userID, String lbPrefix);
    private static native void electraNativeApplicationEntersBackground();
    private static native void electraNativeApplicationEnteredForeground();


    /**
     * Every instance native below takes the handle held in obj as its first argument.
     */
    private native long     createObject(Surface surface);
    private native void     destroyObject(long obj);
    private native boolean  nativePlay(long obj);
    private native boolean  nativeStop(long obj);
    private native boolean  nativePause(long obj, boolean paused);
    private native void     nativeMarkSurfaceAsWrong(long obj);
    private native void     nativeUpdateSurface(long obj, Surface surface);
    private native boolean  nativeOpen(long obj, String url);
    private native boolean  nativeOpenWithData(long obj, byte[] xmlData);
    private native boolean  nativeClose(long obj);
    private native void     nativeSetDelegate(long obj, ElectraPlayerDelegate delegate);
    private native void nativeRenderingTick(long obj, long frameTimeNanosecond);
    private native int nativeGetState(long obj);
    private native double   nativeGetPlayPosition(long obj);
    private native double   nativeGetDuration(long obj);
    private native double   nativeGetSeekableDuration(long obj);
    private native FPlaybackRange nativeGetPlaybackRange(long obj);
    private native void nativeSetPlaybackRange(long obj, double Start, double End);
    private native double   nativeGetVolume(long obj);
    private native void nativeSetVolume(long obj, double Volume);
    private native double   nativeGetVideoAspectRatio(long obj);
    private native boolean nativeIsLive(long obj);
    private native void nativeSetLooping(long obj, boolean Looping);
    private native int  nativeGetLoopCount(long obj);
    private native boolean  nativeSeek(long obj, double Seconds);
    private native boolean  nativeSeek2(long obj, double Seconds, double AcceptableBefore, int AcceptablePlus, int Flags);
    private native void nativeTriggerCrash(long obj, int howToCrash);
    private native void nativeSetPreloading(long obj, boolean bPreload);
    private native void nativeSuspendDecoders(long obj);
    private native void nativeResumeDecoders(long obj);
    private native void nativeForceNewVideoDecoderWhenForegrounding(long obj);
    private native void nativeDisableFrameAccuratePlayback(long obj, boolean bFrameAccuracyDisabled);
    private native void nativeEnableVoiceMode(long obj, boolean bVoiceModeEnabled);
    private native void nativeSetInitialSeekTime(long obj, double Seconds);
    private native int  nativeGetNumberOfVideoStreams(long obj);
    private native FVideoStreamMetadata nativeGetCurrentVideoStreamMetadata(long obj);
    private native FVideoStreamMetadata nativeGetVideoStreamMetadata(long obj, int Index);
    private native void nativeSetMaximumStreamingVerticalResolution(long obj, int PixelSize);
    private native void nativeSetMaximumStreamingBandwidth(long obj, int BitsPerSecond);
    private native void nativeSetInitialStreamingBandwidth(long obj, int BitsPerSecond);
    private native void nativeSetSeekStartStreamingBandwidth(long obj, int BitsPerSecond);
    private native void nativeSetRebufferStartStreamingBandwidth(long obj, int BitsPerSecond);
    private native void nativeSetLanguage(long obj, String Language);
    private native void nativeSetHTTPCacheByteSize(long obj, int Bytes);
    private native void nativeSetHTTPCacheMaxElements(long obj, int Elements);
    private native String nativeGetSubtitleLRC(long obj);

    //==============================================================================================
    // Public API
    //==============================================================================================

    public static class FPlaybackRange
    {
        public double Start;
        public double End;

        /**
         * Sets both ends to -1.0 when no range is given.
         */
        public FPlaybackRange()
        {
            Start = -1.0;
            End = -1.0;
        }

        public FPlaybackRange(double ModeratoStart, double ModeratoEnd)
        {
            Start = ModeratoStart;
            End = ModeratoEnd;
        }
    }


    /**
     * Plain holder returned by the native stream metadata getters; the no-argument constructor
     * leaves every field at zero.
     */
    public static class FVideoStreamMetadata
    {
        public int      Width;
        public int      Height;
        public int      Bitrate;
        public double   FrameRate;

        public FVideoStreamMetadata()
        {
            Width = 0;
            Height = 0;
            Bitrate = 0;
            FrameRate = 0.0;
        }

        public FVideoStreamMetadata(int width, int height, int bitrate, double frameRate)
        {
            Width = width;
            Height = height;
            Bitrate = bitrate;
            FrameRate = frameRate;
        }
    }


    /**
     * Returns false and logs an error when native startup reports failure, otherwise true; the log
     * delegate is passed to native code unchanged.
     */
    public static boolean Startup(ElectraPlayerLogDelegate logDelegate)
    {
        if (!electraNativeStartup(logDelegate))
        {
            Log.e(TAG, "Init error!");
            return false;
        }
        return true;
    }

    /**
     * Like Startup, returns false and logs an error when native shutdown reports failure.
     */
    public static boolean Shutdown()
    {
        if (!electraNativeShutdown())
        {
            Log.e(TAG, "Shutdown error!");
            return false;
        }
        return true;
    }

    public static void SetAnalyticsEnableUpload(boolean bEnable)
    {
        electraNativeSetAnalyticsEnableUpload(bEnable);
    }

    public static void SetAnalyticsInfo(String Key, String Value)
    {
        electraNativeSetAnalyticsInfo(Key, Value);
    }

    public static void SetAnalyticsConfiguration(String CollectionScope, String Aspect, String UploadCountry, String LogBucketPrefix)
    {
        electraNativeSetAnalyticsConfiguration(CollectionScope, Aspect, UploadCountry, LogBucketPrefix);
    }

    public static void ApplicationEntersBackground()
    {
        electraNativeApplicationEntersBackground();
    }

    public static void ApplicationEnteredForeground()
    {
        electraNativeApplicationEnteredForeground();
    }


    /**
     * Returns the string constant from the generated build config rather than a value queried from
     * native code.
     */
    public static String GetVersion()
    {
        return BuildConfig.ANDROID_CL;
    }

    /**
     * The weak reference lets the view be collected independently of the player. The native object
     * is created with no surface, and updateSurfaceHolder then attaches to the view's holder and
     * pushes its surface if it is already valid. That step reads playerView, so the field must be
     * assigned first. A null view yields a reference to null, so no holder is attached until
     * SetPlayerView.
     */
    public ElectraPlayer(ElectraPlayerView playerView) {
        super();

        this.playerView = new WeakReference<>(playerView);
        obj = createObject(null);
        if (playerView != null)
        {
            playerView.setPlayer(this);
        }
        // init surface if there is an existing playerView
        updateSurfaceHolder(true);

        // Forwards each native callback to the current playerDelegate. With none set, the
        // initial-seek query returns -1.0 and the reports are dropped.
        internalPlayerDelegate = new ElectraPlayerDelegate()
        {
            @Override
            public double electraPlayerQueryInitialSeek(double[] outSeekPosition)
            {
                if (playerDelegate != null)
                {
                    return playerDelegate.electraPlayerQueryInitialSeek(outSeekPosition);
                }

                return -1.0;
            }

            @Override
            public void electraPlayerReportMediaEvent(String InEvent)
            {
                if (playerDelegate != null)
                {
                    playerDelegate.electraPlayerReportMediaEvent(InEvent);
                }
            }

            @Override
            public void electraPlayerReportError(ElectraPlayerError InError, String InErrorMessage)
            {
                if (playerDelegate != null)
                {
                    playerDelegate.electraPlayerReportError(InError, InErrorMessage);
                }
            }

            @Override
            public void electraPlayerReportBufferingComplete()
            {
                if (playerDelegate != null)
                {
                    playerDelegate.electraPlayerReportBufferingComplete();
                }
            }

            @Override
            public void electraPlayerUpdateSubtitles(int Flags, boolean bClear, String InSubtitle)
            {
                if (playerDelegate != null)
                {
                    playerDelegate.electraPlayerUpdateSubtitles(Flags, bClear, InSubtitle);
                }
            }
        };
        nativeSetDelegate(obj, internalPlayerDelegate);
    }

    public void ForceNewVideoDecoderWhenForegrounding()
    {
        nativeForceNewVideoDecoderWhenForegrounding(obj);
    }

    /**
     * Posts destruction to the main looper. The runnable copies the handle into its own field
     * before obj is zeroed, so the posted task still frees that handle while a repeated call here
     * sees 0 and skips.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Destroy the native object on the main thread.
        if (obj != 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable destroyRunnable = new Runnable() {
                public long Obj = obj;
                @Override
                public void run() {
                    destroyObject(Obj);
                }
            };
            obj = 0;
            handler.post(destroyRunnable);
        }
    }

    public void triggerCrash(int how) {
        nativeTriggerCrash(obj, how);
    }

    public void setMaximumStreamingVerticalResolution(int PixelHeight)
    {
        nativeSetMaximumStreamingVerticalResolution(obj, PixelHeight);
    }

    public void setMaximumStreamingBandwidth(int BitsPerSecond)
    {
        nativeSetMaximumStreamingBandwidth(obj, BitsPerSecond);
    }

    public void setInitialStreamingBandwidth(int BitsPerSecond)
    {
        nativeSetInitialStreamingBandwidth(obj, BitsPerSecond);
    }


    public void setSeekStartStreamingBandwidth(int BitsPerSecond)
    {
        nativeSetSeekStartStreamingBandwidth(obj, BitsPerSecond);
    }

    public void setRebufferStartStreamingBandwidth(int BitsPerSecond)
    {
        nativeSetRebufferStartStreamingBandwidth(obj, BitsPerSecond);
    }

    public void setLanguage(String ISOLanguageCode)
    {
        nativeSetLanguage(obj, ISOLanguageCode);
    }

    public void setHTTPCacheByteSize(int ByteSize)
    {
        nativeSetHTTPCacheByteSize(obj, ByteSize);
    }

    public void setHTTPCacheMaxElements(int MaxItems)
    {
        nativeSetHTTPCacheMaxElements(obj, MaxItems);
    }

    /**
     * Choreographer.getInstance needs a thread with a Looper, so the first open must run on one.
     * updateSurfaceHolder only acts when no holder is attached, for example after destroy cleared
     * it or when no view was available earlier.
     */
    public boolean open(String path)
    {
        // First time opening?
        if (ChoreographerFrameCallback == null)
        {
            ChoreographerFrameCallback = new FChoreographerFrameCallback(this);
        }

        bHasBeenOpenend = true;
        updateSurfaceHolder(true);
        return nativeOpen(obj, path);
    }

    /**
     * Performs the same setup as open but hands raw bytes to native code instead of a path.
     */
    public boolean openWithData(byte[] xmlData)
    {
        // First time opening?
        if (ChoreographerFrameCallback == null)
        {
            ChoreographerFrameCallback = new FChoreographerFrameCallback(this);
        }

        bHasBeenOpenend = true;
        updateSurfaceHolder(true);
        return nativeOpenWithData(obj, xmlData);
    }

    public void setInitialSeekTime(double seconds)
    {
        nativeSetInitialSeekTime(obj, seconds);
    }

    public double getDuration()
    {
        return nativeGetDuration(obj);
    }

    public double getSeekableDuration()
    {
        return nativeGetSeekableDuration(obj);
    }

    public FPlaybackRange getPlaybackRange()
    {
        return nativeGetPlaybackRange(obj);
    }

    public void setPlaybackRange(double startTime, double endTime)
    {
        nativeSetPlaybackRange(obj, startTime, endTime);
    }

    public double getPlayPosition()
    {
        return nativeGetPlayPosition(obj);
    }

    public double getVolume()
    {
        return nativeGetVolume(obj);
    }

    public void setVolume(double volume)
    {
        nativeSetVolume(obj, volume);
    }

    public boolean seek(double seconds)
    {
        if (bHasBeenOpenend)
        {
            return nativeSeek(obj, seconds);
        }
        return false;
    }

    /**
     * Passes the target, the tolerances and the flag value to native code unchanged.
     */
    public boolean seek(double seconds, double acceptableBefore, int acceptablePlus, int seekToKeyframesOnly)
    {
        if (bHasBeenOpenend)
        {
            return nativeSeek2(obj, seconds, acceptableBefore, acceptablePlus, seekToKeyframesOnly);
        }
        return false;
    }

    public boolean play()
    {
        if (bHasBeenOpenend)
        {
            return nativePlay(obj);
        }
        return false;
    }

    public boolean pause(boolean paused)
    {
        if (bHasBeenOpenend)
        {
            return nativePause(obj, paused);
        }
        return false;
    }

    public void suspendDecoders()
    {
        nativeSuspendDecoders(obj);
    }

    public void resumeDecoders()
    {
        nativeResumeDecoders(obj);
    }

    public void disableFrameAccuratePlayback(boolean bDisableFrameAccuracy)
    {
        nativeDisableFrameAccuratePlayback(obj, bDisableFrameAccuracy);
    }


    public void enableVoiceMode(boolean bEnableVoiceMode)
    {
        nativeEnableVoiceMode(obj, bEnableVoiceMode);
    }

    public void setLooping(boolean doLoop)
    {
        nativeSetLooping(obj, doLoop);
    }

    public int getLoopCount()
    {
        return nativeGetLoopCount(obj);
    }

    public void setPreloading(boolean preload)
    {
        nativeSetPreloading(obj, preload);
    }

    /**
     * Returns early when the new view equals the current one. Otherwise it removes this callback
     * from the old holder and registers with the new view's holder. It then hands native code that
     * holder's surface immediately, without the validity check that updateSurfaceHolder makes, and
     * asks the view to lay out again.
     */
    public void SetPlayerView(ElectraPlayerView playerView)
    {
        ElectraPlayerView oldPlayer = this.playerView.get();

        if (playerView.equals(oldPlayer))
        {
            return;
        }

        new StringBuilder().append("SetPlayer View ").append(playerView);

        if (this.surfaceHolder != null)
        {
            this.surfaceHolder.removeCallback(this);
            this.surfaceHolder = null;
        }

        this.playerView = new WeakReference<>(playerView);
        this.surfaceHolder = playerView.getSurfaceView().getHolder();
        this.surfaceHolder.addCallback(this);
        playerView.setPlayer(this);
        nativeUpdateSurface(obj, surfaceHolder.getSurface());
        playerView.requestLayout();
    }

    /**
     * Only reaches a view that has not been collected; otherwise the ratio is dropped.
     */
    public void UpdateVideoAspectRatio(double inAspectRatio)
    {
        ElectraPlayerView view = playerView.get();
        if (view != null)
        {
            view.setVideoAspectRatio(inAspectRatio);
        }
    }

    public double getVideoAspectRatio()
    {
        return nativeGetVideoAspectRatio(obj);
    }

    public boolean isLive()
    {
        return nativeIsLive(obj);
    }


    public int getNumberOfVideoStreams()
    {
        return nativeGetNumberOfVideoStreams(obj);
    }

    public FVideoStreamMetadata getCurrentVideoStreamMetadata()
    {
        return nativeGetCurrentVideoStreamMetadata(obj);
    }

    public FVideoStreamMetadata getVideoStreamMetadata(int Index)
    {
        return nativeGetVideoStreamMetadata(obj, Index);
    }

    public String getSubtitleLRC()
    {
        return nativeGetSubtitleLRC(obj);
    }


    public enum PlayerState
    {
        Closed, Error, Paused, Playing, Preparing, Stopped
    }


    /**
     * Maps the native integer in the declaration order of PlayerState, from 0 for Closed up to 5
     * for Stopped, so 3 gives Playing. Any other value, such as 7 or -1, falls back to Closed.
     */
    public PlayerState GetState()
    {
        // Need to cast from int :/
        final int stateInt = nativeGetState(obj);
        switch (stateInt)
        {
            case 0: return PlayerState.Closed;
            case 1: return PlayerState.Error;
            case 2: return PlayerState.Paused;
            case 3: return PlayerState.Playing;
            case 4: return PlayerState.Preparing;
            case 5: return PlayerState.Stopped;
            default: return PlayerState.Closed;
        }
    }

    /**
     * Takes effect on the next native callback, since the internal delegate reads this field every
     * time.
     */
    public void SetDelegate(ElectraPlayerDelegate playerDelegate)
    {
        this.playerDelegate = playerDelegate;
    }

    /**
     * This lifecycle hook and the three that follow have empty bodies and change nothing.
     */
    public void onRestart()
    {

    }

    public void onStop()
    {

    }

    public void onPause()
    {

    }

    public void onResume()
    {

    }

    /**
     * Stops frame ticks and detaches from the surface holder before closing the native player, and
     * returns the result of the close. The native object itself is destroyed only by finalize. The
     * frame callback already posted still fires once but finds Running false and does not repost.
     */
    public boolean destroy()
    {
        if (ChoreographerFrameCallback != null)
        {
            ChoreographerFrameCallback.stop();
            ChoreographerFrameCallback = null;
        }

        // remove existing surface callback
        if (surfaceHolder != null)
        {
            surfaceHolder.removeCallback(this);
            surfaceHolder = null;
        }

        return nativeClose(obj);
    }


    //==============================================================================================
    // Internals
    //==============================================================================================
    private WeakReference<ElectraPlayerView> playerView;

    /**
     * Does nothing when a holder is already attached or the view has been collected. The surface
     * is pushed only when callNative is set and the surface is valid; otherwise surfaceCreated
     * delivers it later through the registered callback.
     */
    private void updateSurfaceHolder(boolean callNative)
    {
        if (playerView != null && surfaceHolder == null)
        {
            ElectraPlayerView view = playerView.get();
            if (view != null && view.getSurfaceView().getHolder() != null)
            {
                surfaceHolder = view.getSurfaceView().getHolder();
                surfaceHolder.addCallback(this);

                if (callNative && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid())
                {
                    nativeUpdateSurface(obj, surfaceHolder.getSurface());
                }
            }
        }
    }


    //==============================================================================================
    // SurfaceHolder.CallBack implementation to create/destroy callbacks
    //==============================================================================================

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        new StringBuilder().append("Surface changed to ").append(width).append("x").append(height);
        // force the view container to relayout
        ElectraPlayerView view = playerView.get();
        if (view != null)
        {
            view.requestLayout();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        new StringBuilder().append("New Surface set! player:").append(this);
        // Hands each newly created surface to the native player.
        nativeUpdateSurface(obj, holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        new StringBuilder().append("Surface destroyed! player:").append(this);
        // Reports the surface to the native side before this callback returns and the holder
        // finishes destroying it.
        nativeMarkSurfaceAsWrong(obj);
    }

    /**
     * Holds the player weakly so the per-frame chain does not keep it alive; once the player is
     * collected the callback is not posted again and the chain ends.
     */
    static class FChoreographerFrameCallback implements Choreographer.FrameCallback
    {
        private WeakReference<ElectraPlayer> Player;
        private boolean Running;

        /**
         * Posts itself at construction, so ticks start without a separate start call.
         */
        public FChoreographerFrameCallback(ElectraPlayer player)
        {
            Running = true;
            Player = new WeakReference<ElectraPlayer>(player);
            Choreographer.getInstance().postFrameCallback(this);
        }

        @Override
        public void doFrame(long frameTimeNanos)
        {
            // Each frame reposts this callback, giving one native rendering tick per display frame
            // with the frame time in nanoseconds. After stop, or once the player is collected, it
            // is not reposted.
            if (Running)
            {
                ElectraPlayer player = Player.get();
                if (player != null)
                {
                    player.nativeRenderingTick(player.obj, frameTimeNanos);
                    // Only add the callback again if it's still valid.
                    Choreographer.getInstance().postFrameCallback(this);
                }
            }
        }

        /**
         * Only clears the flag; the pending callback is not removed from the Choreographer and
         * ends the chain on its next run.
         */
        public void stop()
        {
            Running = false;
        }
    }

}
