/*
 * Static helpers, ten in all, that each assign one dependency straight to a VideoPlayerFragment
 * field, with no null check and no other effect. The method name does not say which field is set;
 * the parameter type does. For example, setAdsLoader stores a ScreenAwakeControl in screenFlags,
 * and setPlayerState stores a Player in userViewModel.
 */
package com.evnofen.util.video.player;

import app.events4.FeedItemEvents;
import app.display.ScreenAwakeControl;
import app.feed.item.FeedItemActions;
import app.features.IxdaVel;
import app.navigation3.AppNavigator;
import app.state2.MainState;
import app.user.Player;

import com.mivolor.pj.mobile.common.shared.redux.Store;
import com.evnofen.util.video.player.views.electro.VideoView;

import kotlinx.coroutines.CoroutineScope;

import orientation.DeviceOrientationListener;

public final class VideoPlayerFieldSetters {
    /**
     * The IxdaVel goes into trackingHelper.
     */
    public static void setSettings(VideoPlayerFragment fragment, IxdaVel ixdaVel) {
        fragment.trackingHelper = ixdaVel;
    }

    public static void setViewModel(VideoPlayerFragment fragment, AppNavigator navigator) {
        fragment.navigator = navigator;
    }

    /**
     * A DeviceOrientationListener is stored in orientationListener.
     */
    public static void setAnalyticsTracker(VideoPlayerFragment fragment, DeviceOrientationListener orientationListener) {
        fragment.orientationListener = orientationListener;
    }

    /**
     * A FeedItemEvents is stored in playViewModel.
     */
    public static void setPlaybackController(VideoPlayerFragment fragment, FeedItemEvents playViewModel) {
        fragment.playViewModel = playViewModel;
    }

    /**
     * A FeedItemActions is stored in reportViewModel.
     */
    public static void setEventTracker(VideoPlayerFragment fragment, FeedItemActions reportViewModel) {
        fragment.reportViewModel = reportViewModel;
    }

    public static void setScope(VideoPlayerFragment fragment, CoroutineScope coroutineScope) {
        fragment.coroutineScope = coroutineScope;
    }

    public static void setAdsLoader(VideoPlayerFragment fragment, ScreenAwakeControl screenFlags) {
        fragment.screenFlags = screenFlags;
    }

    /**
     * Only a Store typed to MainState can be passed here.
     */
    public static void setStore(VideoPlayerFragment fragment, Store<MainState> store) {
        fragment.store = store;
    }

    public static void setPlayerState(VideoPlayerFragment fragment, Player userViewModel) {
        fragment.userViewModel = userViewModel;
    }

    /**
     * Takes the Interactor type nested in VideoView and stores it in videoViewInteractor.
     */
    public static void setVideoViewListener(VideoPlayerFragment fragment, VideoView.Interactor videoViewInteractor) {
        fragment.videoViewInteractor = videoViewInteractor;
    }
}
