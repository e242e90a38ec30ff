package com.evnofen.util.video.player.views;

/**
 * What the view component does for VideoPlayerControlsView (Hilt's generated injector, written
 * here): sets its injected fields.
 */
public interface VideoPlayerControlsViewInjector {
  void injectVideoPlayerControlsView(VideoPlayerControlsView view);
}
