/*
 * Supplies the Logger from AppModule2.Companion.provideLogger; ChatStoreFactory takes this Logger
 * type.
 */
package app.di;

import errorreporting.Logger;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UiProviderFactory {
    public static Logger provide() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideLogger());
    }
}
