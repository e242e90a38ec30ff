package app.di;

import app.features.IxdaVel;
import javax.inject.Provider;
import nq.b_2;
import app.player.VideoPlayerProvider;
import app.video.PlayerLogSink;

/**
 * Static factory for VideoPlayerProvider, built by VideoModule from the feature decision and the
 * log sink.
 */
public final class CommentThreadProvider implements Provider {
  public static VideoPlayerProvider provide(
      IxdaVel ixdaVel, PlayerLogSink playerLogSink) {
    return b_2.c(
        VideoModule.INSTANCE.providePlayerVideoControllerFactory(ixdaVel, playerLogSink));
  }
}
