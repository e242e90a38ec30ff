package app.di;

import app.alerts.model.Link;
import app.json2.MapConverter;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class EventStreamFactory {
    public static MapConverter<Link> provide() {
        // Comes from RepositoryFactory but is typed as MapConverter<Link>, not as a Parser.
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getStickerParamsMapper());
    }
}
