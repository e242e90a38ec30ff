/*
 * Wraps the given PreferenceStore as a ValueStore through CacheModule.INSTANCE.darkModeCache; a
 * null result throws NullPointerException.
 */
package app.di;

import app.preferences.ValueStore;
import app.preferences2.PreferenceStore;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FilterFactory {
    public static ValueStore provide(PreferenceStore localStorage) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.darkModeCache(localStorage));
    }
}
