/*
 * get() resolves a JsonMapper, and the static method passes it to
 * RepositoryFactory.getStringMapParser, returning the StringMapParser after a null check.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json.JsonMapper;
import app.parsers.StringMapParser;

/**
 * Supplies StringMapParser, built from a JsonMapper by
 * RepositoryFactory.getStringMapParser.
 */
public final class UserModelFactory implements Provider<StringMapParser> {
    /**
     * The only input; the scoping of its provider decides whether parsers share a mapper.
     */
    private final Provider<JsonMapper> jsonMapperProvider;

    public UserModelFactory(Provider<JsonMapper> jsonMapperProvider) {
        this.jsonMapperProvider = jsonMapperProvider;
    }

    /**
     * Can be called with an already-built JsonMapper; a null result throws NullPointerException.
     */
    public static StringMapParser provideSerializingParser(JsonMapper jsonMapper) {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getStringMapParser(jsonMapper));
    }

    @Override // javax.inject.Provider
    public StringMapParser get() {
        // The JsonMapper is resolved on every call.
        return provideSerializingParser(this.jsonMapperProvider.get());
    }
}
