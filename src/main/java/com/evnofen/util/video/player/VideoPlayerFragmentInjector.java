/*
 * Cast target in HiltVideoPlayerFragment.injectOnce, where inject receives that fragment.
 */
package com.evnofen.util.video.player;

public interface VideoPlayerFragmentInjector {
    void inject(VideoPlayerFragment fragment);
}
