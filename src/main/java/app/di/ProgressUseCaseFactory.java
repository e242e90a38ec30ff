package app.di;

import javax.inject.Provider;

import app.cache3.CachedGroup;
import app.cache3.CachedGroupStore;
import app.json2.Parser;
import app.json2.Serializer;
import app.preferences2.PreferenceStore;
import dagger.internal.Preconditions;

public final class ProgressUseCaseFactory {
  /**
   * Parser and serializer are both typed on CachedGroup, matching the CachedGroupStore that
   * CacheModule.cacheEntryStore builds over preferences.
   */
  public static CachedGroupStore create(PreferenceStore preferenceStore,
      Parser<CachedGroup> feedItemMetaParser,
      Serializer<CachedGroup> feedItemMetaSerializer) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.cacheEntryStore(preferenceStore, feedItemMetaParser, feedItemMetaSerializer));
  }
}
