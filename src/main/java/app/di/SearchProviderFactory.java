package app.di;

import app.parsers.UserPermissionsParser;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class SearchProviderFactory implements Provider {
    public static UserPermissionsParser provide() {
        // The result is typed UserPermissionsParser and comes from getStringParser.
        return DaggerProviders.checkNotNull(ParserModule.instance.getStringParser());
    }
}
