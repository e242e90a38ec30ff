package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import app.comment.CommentActions;
import app.comments2.CommentActionRepository;
import coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

public final class NotificationServiceFactory implements Provider {
  /**
   * Forwards the store, selectors, scope, main context and comment repository, in that order, to
   * ServiceModule.provideCommentActionsFeature; nothing is checked or kept here.
   */
  public static CommentActions create(
      Store<MainState> mainStateStore,
      FeedSelectors feedSelectors,
      CoroutineScope scope,
      CoroutineContext mainCoroutineContext,
      CommentActionRepository api
  ) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCommentActionsFeature(mainStateStore, feedSelectors, scope, mainCoroutineContext, api));
  }
}
