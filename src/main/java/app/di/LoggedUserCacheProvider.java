/*
 * Builds the LoggedUserCache over the preference store with a LoggedUser parser and serializer,
 * the types LoggedUserParserProvider and LoggedUserSerializerProvider supply; a null result
 * throws.
 */
package app.di;

import app.alerts.model.LoggedUser;
import app.json2.Parser;
import app.json2.Serializer;
import app.preferences2.PreferenceStore;
import dagger.internal.Preconditions;
import cache.LoggedUserCache;

import javax.inject.Provider;

public final class LoggedUserCacheProvider {
    public static LoggedUserCache provide(PreferenceStore preferenceStore, Parser<LoggedUser> parser, Serializer<LoggedUser> serializer) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.sessionUser(preferenceStore, parser, serializer));
    }
}
