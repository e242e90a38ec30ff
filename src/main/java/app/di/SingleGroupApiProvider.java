package app.di;

import app.json2.Parser;
import app.groups.api.SingleGroupApi;
import app.network2.Connection;
import app.alerts.model.Group;
import nq.b_2;

import javax.inject.Provider;

/**
 * Builds SingleGroupApi from the shared connection and the Parser<Group>.
 */
public final class SingleGroupApiProvider implements Provider {
    public static SingleGroupApi provide(Connection connection, Parser<Group> parser) {
        return b_2.c(AppModule2.INSTANCE.createSingleGroupApi(connection, parser));
    }
}
