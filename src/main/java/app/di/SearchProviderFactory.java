package app.di;

import app.parsers.UserPermissionsParser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SearchProviderFactory {
    public static UserPermissionsParser provide() {
        // The result is typed UserPermissionsParser and comes from getUserPermissionsParser.
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getUserPermissionsParser());
    }
}
