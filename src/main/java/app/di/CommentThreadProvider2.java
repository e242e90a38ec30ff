/*
 * Builds the UserRepliesApi through UseCaseFactory.createFeedUseCases from five FeedApi use cases,
 * a group watcher, the feed store and two file settings.
 */
package app.di;

import javax.inject.Provider;

import feed.FeedApi;
import app.feed2.FeedStore;
import settings.FileSettings;
import app.groups.api.GroupViewUseCase;
import dagger.internal.Preconditions;
import app.feed7.UserRepliesApi;

public final class CommentThreadProvider2 {

    /**
     * Five parameters share the FeedApi type and two share FileSettings, so only position tells
     * them apart; they pass in declared order, and a swap would still compile.
     */
    public static UserRepliesApi provide(FeedApi getPostByThreadIdApiUseCase, FeedApi watchFeedsEventApiUseCase, FeedApi watchPostsEventApiUseCase, FeedApi watchFeedByIdEventApiUseCase, FeedApi watchNewFeedsEventApiUseCase, GroupViewUseCase watchGroupByIdEventApiUseCase, FeedStore getFeedsStore, FileSettings getPostSettings, FileSettings getFeedPostSettings) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createFeedUseCases(getPostByThreadIdApiUseCase, watchFeedsEventApiUseCase, watchPostsEventApiUseCase, watchFeedByIdEventApiUseCase, watchNewFeedsEventApiUseCase, watchGroupByIdEventApiUseCase, getFeedsStore, getPostSettings, getFeedPostSettings));
    }
}
