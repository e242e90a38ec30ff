/*
 * Builds a GroupStore via CacheModule.INSTANCE.avatarCache from the PreferenceStore and a Feed
 * parser and serializer.
 */
package app.di;

import app.alerts.model.Feed;
import app.cache3.GroupStore;
import app.json2.Parser;
import app.json2.Serializer;
import app.preferences2.PreferenceStore;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SyncTaskFactory {
    /**
     * It has the same parameters and return type as SyncQueueFactory; only the cache method
     * differs, coverCache there and avatarCache here.
     */
    public static GroupStore provide(PreferenceStore localStorage, Parser<Feed> feedParser, Serializer<Feed> feedSerializer) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.avatarCache(localStorage, feedParser, feedSerializer));
    }
}
