/*
 * Builds the GroupFeedApi by passing five FeedApis, a GroupViewUseCase, a FeedStore and two
 * FileSettings to UseCaseFactory.createProfileFeedUseCases.
 */
package app.di;

import javax.inject.Provider;

import feed.FeedApi;
import app.feed2.FeedStore;
import app.feed7.GroupFeedApi;
import app.groups.api.GroupViewUseCase;
import dagger.internal.Preconditions;
import settings.FileSettings;

public final class ContentPipelineFactory {
  public static GroupFeedApi create(FeedApi feedApi, FeedApi feedApi2, FeedApi feedApi3,
      FeedApi feedApi4, FeedApi feedApi5, GroupViewUseCase groupViewUseCase,
      FeedStore feedStore, FileSettings fileSettings, FileSettings fileSettings2) {
    // Same-typed parameters are matched only by position, so reordering the five FeedApis or the
    // two FileSettings would compile but wire different sources.
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createProfileFeedUseCases(feedApi, feedApi2, feedApi3, feedApi4, feedApi5, groupViewUseCase, feedStore, fileSettings, fileSettings2));
  }
}
