package app.di;

import ads.QuartileReducer;
import app.events.FeedViewTracker;
import javax.inject.Provider;
import nq.b_2;

public final class LocalRepositoryProvider implements Provider {
  /**
   * Builds QuartileReducer from a FeedViewTracker via EventModule.provideEventDispatcher.
   */
  public static QuartileReducer provide(FeedViewTracker quartileDispatcher) {
    return b_2.c(EventModule.INSTANCE.provideEventDispatcher(quartileDispatcher));
  }
}
