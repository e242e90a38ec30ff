package app.di;

import javax.inject.Provider;

import app.preferences2.PreferenceStore;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.storage.prefs.StringStore;

public final class PollUseCaseFactory {
  /**
   * Returns the StringStore that CacheModule.queryResultCache builds from preferences and feed
   * selectors.
   */
  public static StringStore create(PreferenceStore preferenceStore,
      FeedSelectors feedSelectors) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.queryResultCache(preferenceStore, feedSelectors));
  }
}
