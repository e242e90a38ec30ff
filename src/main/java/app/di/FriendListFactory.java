/*
 * Returns the FeedEntry parser from RepositoryFactory.getFeedItemResponseParser after
 * Preconditions rejects null.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.FeedEntry;

/**
 * Stateless supplier of the FeedEntry parser from RepositoryFactory.INSTANCE; get() delegates.
 */
public final class FriendListFactory implements Provider<Parser<FeedEntry>> {
    /**
     * A null from RepositoryFactory throws NullPointerException instead of being returned.
     */
    public static Parser<FeedEntry> provideFeedItemResponseParser() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getFeedItemResponseParser());
    }

    @Override // javax.inject.Provider
    public Parser<FeedEntry> get() {
        return provideFeedItemResponseParser();
    }
}
