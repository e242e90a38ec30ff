/*
 * Builds an IdStore from a PreferenceStore via AppModule.INSTANCE.provideSessionIdentifier,
 * throwing NullPointerException if that call returns null.
 */
package app.di;

import com.jalromex.popjam.a_structure.config.AppModule;
import identity.IdStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.preferences2.PreferenceStore;

public final class SessionIdentifierProvider {
  public static IdStore provide(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionIdentifier(preferenceStore));
  }
}
