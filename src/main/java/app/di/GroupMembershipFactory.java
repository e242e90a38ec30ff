/*
 * get() delegates to the static method, which calls RepositoryFactory.getKeyValueFileParser and
 * throws NullPointerException if it returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import keyvalue.KeyValueFile;

/**
 * Supplies KeyValueFile.Parser from RepositoryFactory.INSTANCE and holds no state between calls.
 */
public final class GroupMembershipFactory implements Provider<KeyValueFile.Parser> {
    /**
     * Named provideSecretKeyParserFactory but calls getKeyValueFileParser; the return type is what
     * binds it.
     */
    public static KeyValueFile.Parser provideSecretKeyParserFactory() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getKeyValueFileParser());
    }

    @Override // javax.inject.Provider
    public KeyValueFile.Parser get() {
        return provideSecretKeyParserFactory();
    }
}
