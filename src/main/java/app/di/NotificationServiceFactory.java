package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import app.comment.CommentActions;
import app.comments2.CommentActionRepository;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

public final class NotificationServiceFactory {
  /**
   * Forwards the store, selectors, scope, main context and comment repository, in that order, to
   * ServiceModule.provideCommentActionsViewModel; nothing is checked or kept here.
   */
  public static CommentActions create(
      Store<MainState> mainStateStore,
      FeedSelectors feedSelectors,
      CoroutineScope scope,
      CoroutineContext mainCoroutineContext,
      CommentActionRepository api
  ) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCommentActionsViewModel(mainStateStore, feedSelectors, scope, mainCoroutineContext, api));
  }
}
