package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.json2.Parser;
import app.json2.Serializer;
import app.alerts.model.CountInfo;
import app.preferences2.PreferenceStore;
import app.settings.SettingStore;

public final class SessionSyncProvider {

    /**
     * Returns the SettingStore from CacheModule.moderationCount, built on the preferences with a
     * CountInfo parser and serializer.
     */
    public static SettingStore provide(PreferenceStore preferences, Parser<CountInfo> jsonParser, Serializer<CountInfo> serializer) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.moderationCount(preferences, jsonParser, serializer));
    }
}
