package app.di;

import app.alerts.model.LoggedUser;
import app.json2.Parser;
import app.json2.Serializer;
import app.preferences2.PreferenceStore;
import nq.b_2;
import usercache.LoggedUserCache;

import javax.inject.Provider;

/**
 * LoggedUserCache over preferences, with the LoggedUser parser and serializer passed as a pair.
 */
public final class LoggedUserCacheProvider implements Provider {
    public static LoggedUserCache provide(PreferenceStore preferenceStore, Parser<LoggedUser> parser, Serializer<LoggedUser> serializer) {
        return b_2.c(CacheFactory2.INSTANCE.sessionUser(preferenceStore, parser, serializer));
    }
}
