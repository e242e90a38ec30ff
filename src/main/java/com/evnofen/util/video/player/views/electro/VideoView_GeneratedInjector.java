package com.evnofen.util.video.player.views.electro;

/** The view component's injector of VideoView (what Hilt generates for an entry-point view). */
public interface VideoView_GeneratedInjector {
  void injectVideoView(VideoView videoView);
}
