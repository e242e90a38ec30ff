/*
 * Takes the PreferenceStore as its only input and throws NullPointerException when CacheModule's
 * lastAccountCreationTime returns null instead of a LongPreference.
 */
package app.di;

import javax.inject.Provider;

import app.preferences2.PreferenceStore;
import app.prefs.LongPreference;
import dagger.internal.Preconditions;

public final class ObservableConnectionFactory {
  /**
   * Returns a LongPreference over the PreferenceStore, from CacheModule.lastAccountCreationTime.
   */
  public static LongPreference create(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.lastAccountCreationTime(preferenceStore));
  }
}
