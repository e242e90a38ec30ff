package app.di;

import app.alerts.model.Flags;
import app.json2.Parser;
import app.keyvalue.api.PostKeyValuePairApi;
import app.network2.Connection;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProfileProviderFactory {
    public static PostKeyValuePairApi provide(Connection connection, Parser<Flags> flagsParser) {
        // Unlike the other parsed requests here, this one is built by createPostKeyValuePairApi
        // with a Flags parser.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createPostKeyValuePairApi(connection, flagsParser));
    }
}
