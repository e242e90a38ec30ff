/*
 * Returns the Attachment MapConverter from RepositoryFactory.getSecretKeyParserFactory, after a
 * null check, on each get().
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.MapConverter;
import app.alerts.model.Attachment;

/**
 * Supplies MapConverter<Attachment> from RepositoryFactory.INSTANCE, with no dependencies or stored
 * state.
 */
public final class EventListFactory implements Provider<MapConverter<Attachment>> {
    /**
     * Named provideEventStreamParser while calling getSecretKeyParserFactory; the return type
     * MapConverter<Attachment> is what binds it.
     */
    public static MapConverter<Attachment> provideEventStreamParser() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getSecretKeyParserFactory());
    }

    @Override // javax.inject.Provider
    public MapConverter<Attachment> get() {
        return provideEventStreamParser();
    }
}
