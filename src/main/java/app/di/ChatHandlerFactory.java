/*
 * Builds a GroupPostComposer from feed selectors, the MainState store and a TagExtractor via
 * ServiceModule.provideGroupPostViewModel.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import groups.GroupPostComposer;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import text.TagExtractor;

public final class ChatHandlerFactory {
  public static GroupPostComposer create(FeedSelectors selectors,
      Store<MainState> store, TagExtractor tagExtractor) {
    // Argument order follows the module method; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGroupPostViewModel(selectors, store, tagExtractor));
  }
}
