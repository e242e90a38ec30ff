/*
 * Supplies the QuartileReducer dependency, delegating its construction to EventModule.
 */
package app.di;

import ads.QuartileReducer;
import app.events.FeedViewTracker;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LocalRepositoryProvider {
  /**
   * Builds QuartileReducer from a FeedViewTracker via EventModule.provideQuartileReducer.
   */
  public static QuartileReducer provide(FeedViewTracker quartileDispatcher) {
    // checkNotNullFromProvides throws if the module returns null, so injection never hands on a
    // null reducer.
    return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.provideQuartileReducer(quartileDispatcher));
  }
}
