package app.di;

import app.alerts.model.SearchHolder;
import app.json2.Parser;
import app.network2.Connection;
import javax.inject.Provider;
import vote.DailyChallengeApi;

import dagger.internal.Preconditions;

public final class ModelFactory {
    public static DailyChallengeApi provide(Connection connection, Parser<SearchHolder> searchHolderParser) {
        // Returns a DailyChallengeApi that createDailyChallengeApi builds from the given
        // connection and the Parser<SearchHolder>.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createDailyChallengeApi(connection, searchHolderParser));
    }
}
