/*
 * Builds a DarkModeStore from a ValueStore through UseCaseFactory.createDarkModeRepository. get()
 * resolves the ValueStore on each call, and the static method null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import darkmode.DarkModeStore;
import javax.inject.Provider;
import app.preferences.ValueStore;

public final class ValidatorFactory implements Provider<DarkModeStore> {
    private final Provider<ValueStore> valueStoreProvider;

    public ValidatorFactory(Provider<ValueStore> valueStoreProvider) {
        this.valueStoreProvider = valueStoreProvider;
    }

    /**
     * Takes app.preferences.ValueStore, not the PreferenceStore used by the cache factories here.
     * A null result throws NullPointerException.
     */
    public static DarkModeStore provideDarkModeRepository(ValueStore valueStore) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createDarkModeRepository(valueStore));
    }

    @Override // javax.inject.Provider
    public DarkModeStore get() {
        return provideDarkModeRepository(this.valueStoreProvider.get());
    }
}
