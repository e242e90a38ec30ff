/*
 * Builds a GroupStore via CacheModule.INSTANCE.coverCache from the PreferenceStore and a Parser
 * and Serializer for Feed.
 */
package app.di;

import app.alerts.model.Feed;
import app.cache3.GroupStore;
import app.json2.Parser;
import app.json2.Serializer;
import app.preferences2.PreferenceStore;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SyncQueueFactory {
    /**
     * SyncTaskFactory takes identical inputs but calls avatarCache, so the two GroupStore results
     * come from separate cache methods.
     */
    public static GroupStore provide(PreferenceStore localStorage, Parser<Feed> feedParser, Serializer<Feed> feedSerializer) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.coverCache(localStorage, feedParser, feedSerializer));
    }
}
