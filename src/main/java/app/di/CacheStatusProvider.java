/*
 * Supplies the IntPreference that CacheModule.joinOnboardingState builds on the given
 * PreferenceStore; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.preferences2.PreferenceStore;
import preferences.IntPreference;

public final class CacheStatusProvider {

    public static IntPreference provide(PreferenceStore preferences) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.joinOnboardingState(preferences));
    }
}
