/*
 * Builds the UserPostsApi from five FeedApis, a GroupViewUseCase, a FeedStore and two FileSettings
 * via UseCaseFactory.createHomeFeedUseCases.
 */
package app.di;

import javax.inject.Provider;

import feed.FeedApi;
import app.feed2.FeedStore;
import app.feed7.UserPostsApi;
import app.groups.api.GroupViewUseCase;
import dagger.internal.Preconditions;
import settings.FileSettings;

public final class ModerationPipelineFactory {
  public static UserPostsApi create(FeedApi feedApi, FeedApi feedApi2, FeedApi feedApi3,
      FeedApi feedApi4, FeedApi feedApi5, GroupViewUseCase groupViewUseCase,
      FeedStore feedStore, FileSettings fileSettings, FileSettings fileSettings2) {
    // Inputs match ContentPipelineFactory's and only the module method differs; positional order
    // alone tells the same-typed FeedApis and FileSettings apart.
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createHomeFeedUseCases(feedApi, feedApi2, feedApi3, feedApi4, feedApi5, groupViewUseCase, feedStore, fileSettings, fileSettings2));
  }
}
