package app.di;

import checks.DaggerProviders;
import javax.inject.Provider;
import keyvalue.KeyValueFile;

/**
 * Supplies KeyValueFile.Parser from ParserModule.Companion and holds no state between calls.
 */
public final class GroupMembershipFactory implements Provider<KeyValueFile.Parser> {
    public static KeyValueFile.Parser provideSecretKeyParserFactory() {
        return DaggerProviders.checkNotNull(ParserModule.Companion.getSecretKeyParserFactory());
    }

    @Override // javax.inject.Provider
    public KeyValueFile.Parser get() {
        return provideSecretKeyParserFactory();
    }
}
