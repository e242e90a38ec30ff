/*
 * Supplies a VideoView.Interactor built by VideoModule.INSTANCE.provideVideoViewBuilder from a UI
 * scope, a CoroutineContext, a Context, an UnreadStatusSource, BundleInfo, an IxdaVel and a
 * VideoPlayerProvider.
 */
package app.di;

import android.content.Context;
import kotlin.coroutines.CoroutineContext;
import app.bundle.BundleInfo;
import com.evnofen.util.video.player.views.electro.VideoView;
import app.features.IxdaVel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.player.VideoPlayerProvider;
import userstatus.UnreadStatusSource;

public final class VideoViewProvider {
  public static VideoView.Interactor provide(
      CoroutineScope uiScope,
      CoroutineContext ioContext,
      Context applicationContext,
      UnreadStatusSource unreadMessageUserSource,
      BundleInfo bundleProvider,
      IxdaVel ixdaVelService,
      VideoPlayerProvider videoPlayerProvider) {
    // The CoroutineContext parameter is named ioContext and is passed on as received; the seven
    // values keep their declared order, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        VideoModule.INSTANCE.provideVideoViewBuilder(
            uiScope,
            ioContext,
            applicationContext,
            unreadMessageUserSource,
            bundleProvider,
            ixdaVelService,
            videoPlayerProvider));
  }
}
