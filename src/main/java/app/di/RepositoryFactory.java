package app.di;

import app.network2.Connection;
import feeditem.DeleteFeedItemUseCase;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class RepositoryFactory implements Provider {
    public static DeleteFeedItemUseCase provide(Connection connection) {
        // DeleteFeedItemUseCase needs only the connection, and RenderPipelineFactory takes this
        // type.
        return DaggerProviders.checkNotNull(ApiFactory.INSTANCE.createConnectionOnlyM(connection));
    }
}
