/*
 * Turns a PlatformConfigApi into a ConfigSource through UseCaseFactory.createConfigRepository.
 * get() resolves the API on each call, and the static method rejects a null result with
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import app.config.ConfigSource;
import javax.inject.Provider;
import platformconfig.PlatformConfigApi;

public final class BillingClientFactory implements Provider<ConfigSource> {
    private final Provider<PlatformConfigApi> platformConfigApiProvider;

    public BillingClientFactory(Provider<PlatformConfigApi> platformConfigApiProvider) {
        this.platformConfigApiProvider = platformConfigApiProvider;
    }

    /**
     * Can be used directly with an already-built PlatformConfigApi, bypassing the provider.
     */
    public static ConfigSource provideConfigRepository(PlatformConfigApi platformConfigApi) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createConfigRepository(platformConfigApi));
    }

    @Override // javax.inject.Provider
    public ConfigSource get() {
        return provideConfigRepository(this.platformConfigApiProvider.get());
    }
}
