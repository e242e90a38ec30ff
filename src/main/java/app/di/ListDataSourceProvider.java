/*
 * Builds a ListCache of DelightWord through CacheModule.INSTANCE.notificationListCache from a
 * PreferenceStore and a parser and serializer for List<DelightWord>; a null result throws
 * NullPointerException instead of reaching callers.
 */
package app.di;

import cache.ListCache;
import java.util.List;
import javax.inject.Provider;
import app.json2.Parser;
import app.json2.Serializer;
import app.alerts.model.DelightWord;
import dagger.internal.Preconditions;
import app.preferences2.PreferenceStore;

public final class ListDataSourceProvider {
  public static ListCache<DelightWord> provide(
      PreferenceStore preferenceStore,
      Parser<List<DelightWord>> parser,
      Serializer<List<DelightWord>> serializer) {
    return Preconditions.checkNotNullFromProvides(
        CacheModule.INSTANCE.notificationListCache(preferenceStore, parser, serializer));
  }
}
