/*
 * Builds a Store2 over the preference store, paired with a LongMap parser and serializer, through
 * CacheModule.lastRejamTime; a null result throws NullPointerException.
 */
package app.di;

import app.alerts.model.LongMap;
import app.json2.Parser;
import app.json2.Serializer;
import app.preferences2.PreferenceStore;
import app.storage2.Store2;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LastRejamTimeStoreProvider {
    public static Store2 provide(PreferenceStore preferenceStore, Parser<LongMap> parser, Serializer<LongMap> serializer) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.lastRejamTime(preferenceStore, parser, serializer));
    }
}
