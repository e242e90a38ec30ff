package app.di;

import javax.inject.Provider;

import inject.DaggerProviders;
import app.preferences2.PreferenceStore;
import preferences.IntPreference;

public final class CacheStatusProvider implements Provider {

    /**
     * Supplies the join onboarding state as an IntPreference built on the preferences.
     */
    public static IntPreference provide(PreferenceStore preferences) {
        return DaggerProviders.wrap(CacheFactory2.INSTANCE.joinOnboardingState(preferences));
    }
}
