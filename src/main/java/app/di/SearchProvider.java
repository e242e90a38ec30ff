/*
 * Supplies the UserPermissionsSerializer from RemoteFetcherModule with no inputs; a null return
 * throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.serializers.UserPermissionsSerializer;

public final class SearchProvider {
    public static UserPermissionsSerializer provide() { return Preconditions.checkNotNullFromProvides(RemoteFetcherModule.INSTANCE.provideUserPermissionsSerializer());
    }
}
