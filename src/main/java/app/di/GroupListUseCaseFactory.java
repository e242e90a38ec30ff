package app.di;

import java.util.List;

import javax.inject.Provider;

import app.feed2.FeedStore;
import app.json2.Parser;
import app.json2.Serializer;
import app.alerts.model.FeedItem;
import app.preferences2.PreferenceStore;
import dagger.internal.Preconditions;

public final class GroupListUseCaseFactory {
  /**
   * Combines preference storage with a FeedItem list parser and serializer into the FeedStore from
   * CacheModule.entryListCache, passed in that order.
   */
  public static FeedStore create(PreferenceStore preferenceStore,
      Parser<List<FeedItem>> feedItemListParser,
      Serializer<List<FeedItem>> entryListSerializer) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.entryListCache(preferenceStore, feedItemListParser, entryListSerializer));
  }
}
