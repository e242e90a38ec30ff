/*
 * Builds FeedItemActions through UseCaseFactory.INSTANCE.createFeedItemRepository from eight
 * collaborators: the report, delete, like and rejam use cases, the vote API, the FeedStore, a
 * Store2 and a CounterStore.
 */
package app.di;

import app.feed.post.RejamUseCase;
import app.feed2.FeedStore;
import app.feeditem.FeedItemActions;
import app.report.ReportUseCase;
import app.storage2.Store2;
import feeditem.DeleteFeedItemUseCase;
import feeditem.LikeFeedItemUseCase;
import javax.inject.Provider;
import potd.CounterStore;
import vote.VoteFeedItemApi;

import dagger.internal.Preconditions;

public final class RenderPipelineFactory {
    /**
     * Each of the eight parameter types is distinct, so an argument in the wrong slot fails to
     * compile; the order here follows createFeedItemRepository.
     */
    public static FeedItemActions provide(ReportUseCase reportUseCase, DeleteFeedItemUseCase deleteFeedItemUseCase, LikeFeedItemUseCase likeFeedItemUseCase, VoteFeedItemApi voteFeedItemApi, RejamUseCase rejamUseCase, FeedStore feedStore, Store2 storage, CounterStore counterStore) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createFeedItemRepository(reportUseCase, deleteFeedItemUseCase, likeFeedItemUseCase, voteFeedItemApi, rejamUseCase, feedStore, storage, counterStore));
    }
}
