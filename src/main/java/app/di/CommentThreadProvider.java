/*
 * Builds a VideoPlayerProvider from an IxdaVel and a PlayerLogSink via
 * VideoModule.INSTANCE.providePlayerVideoControllerFactory, throwing if it returns null.
 */
package app.di;

import app.features.IxdaVel;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.player.VideoPlayerProvider;
import app.video.PlayerLogSink;

public final class CommentThreadProvider {
  public static VideoPlayerProvider provide(
      IxdaVel ixdaVel, PlayerLogSink playerLogSink) {
    return Preconditions.checkNotNullFromProvides(
        VideoModule.INSTANCE.providePlayerVideoControllerFactory(ixdaVel, playerLogSink));
  }
}
