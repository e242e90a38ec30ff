/*
 * Builds a ListCache of Event through CacheModule.INSTANCE.userRecordListCache from a
 * PreferenceStore plus a List<Event> parser and serializer; a null result throws
 * NullPointerException rather than reaching callers.
 */
package app.di;

import cache.ListCache;
import java.util.List;
import javax.inject.Provider;
import app.json2.Parser;
import app.json2.Serializer;
import app.alerts.model.Event;
import dagger.internal.Preconditions;
import app.preferences2.PreferenceStore;

public final class EventListCacheProvider {
  public static ListCache<Event> provide(
      PreferenceStore preferenceStore,
      Parser<List<Event>> parser,
      Serializer<List<Event>> serializer) {
    return Preconditions.checkNotNullFromProvides(
        CacheModule.INSTANCE.userRecordListCache(preferenceStore, parser, serializer));
  }
}
