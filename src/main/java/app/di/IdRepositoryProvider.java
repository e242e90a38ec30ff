/*
 * Combines a FeedEventTracker, an AdEventDispatcher and an AdClickEventDispatcher into an
 * AdEventReducer through EventModule.INSTANCE.provideUserEventHandler.
 */
package app.di;

import ads.AdEventReducer;
import app.events.AdClickEventDispatcher;
import app.events.AdEventDispatcher;
import app.events.FeedEventTracker;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class IdRepositoryProvider {
  public static AdEventReducer provide(
      FeedEventTracker feedEventTracker,
      AdEventDispatcher adEventDispatcher,
      AdClickEventDispatcher adClickEventDispatcher) {
    // A null from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(
        EventModule.INSTANCE.provideUserEventHandler(
            feedEventTracker, adEventDispatcher, adClickEventDispatcher));
  }
}
