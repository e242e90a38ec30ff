package app.di;

import javax.inject.Provider;

import cache.SingleCache;
import app.preferences2.PreferenceStore;
import dagger.internal.Preconditions;

public final class ObservableNetworkStateFactory implements Provider {
  /**
   * Returns a SingleCache<Boolean> built over the PreferenceStore by
   * CacheFactory2.guardianNotificationToggle.
   */
  public static SingleCache<Boolean> create(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(CacheFactory2.INSTANCE.guardianNotificationToggle(preferenceStore));
  }
}
