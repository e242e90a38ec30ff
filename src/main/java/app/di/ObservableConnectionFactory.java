package app.di;

import javax.inject.Provider;

import app.preferences2.PreferenceStore;
import app.prefs.LongPreference;
import dagger.internal.Preconditions;

public final class ObservableConnectionFactory implements Provider {
  /**
   * Returns a LongPreference over the PreferenceStore, from CacheFactory2.lastAccountCreationTime.
   */
  public static LongPreference create(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(CacheFactory2.INSTANCE.lastAccountCreationTime(preferenceStore));
  }
}
