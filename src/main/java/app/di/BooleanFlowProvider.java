package app.di;

import cache.SingleCache;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.preferences2.PreferenceStore;

public final class BooleanFlowProvider {
  /**
   * Builds a single cached Boolean, stored in PreferenceStore, through CacheModule.
   */
  public static SingleCache<Boolean> provide(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.userNotificationToggle(preferenceStore));
  }
}
