package app.di;

import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.FeedItem;

/**
 * Supplies the feed item list parser from RepositoryFactory.INSTANCE, with no dependencies and no
 * stored state.
 */
public final class ProductListFactory implements Provider<Parser<List<FeedItem>>> {
    public static Parser<List<FeedItem>> provideFeedItemListParser() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getFeedItemListParser());
    }

    @Override // javax.inject.Provider
    public Parser<List<FeedItem>> get() {
        return provideFeedItemListParser();
    }
}
