/*
 * Builds a FeedItemSource through UseCaseFactory.INSTANCE.createRecommendationsRepository from a
 * feed item lookup use case, a placeholder API, the FeedStore and two FileSettings.
 */
package app.di;

import app.feed2.FeedStore;
import app.feeditem.FeedItemSource;
import app.user.api.AnyInputApi;
import settings.FileSettings;
import feeditem.GetFeedItemByIdUseCase;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkPipelineFactory {
    /**
     * styleRepository and highlightRepository are both FileSettings, so swapping them compiles but
     * puts each in the other's slot.
     */
    public static FeedItemSource provide(GetFeedItemByIdUseCase getFeedItemByIdUseCase, AnyInputApi feedPlaceholderApi, FeedStore feedStore, FileSettings styleRepository, FileSettings highlightRepository) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createRecommendationsRepository(getFeedItemByIdUseCase, feedPlaceholderApi, feedStore, styleRepository, highlightRepository));
    }
}
