/*
 * Supplies the ParentalControlStatusSerializer binding as its concrete type rather than as a
 * generic Serializer, and rejects a null factory result.
 */
package app.di;

import app.serializers.ParentalControlStatusSerializer;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParentalControlStatusSerializerProvider {
    /**
     * ParentalControlStatusSerializer comes from provideParentalControlStatusSerializer and takes no inputs.
     */
    public static ParentalControlStatusSerializer provide() {
        return Preconditions.checkNotNullFromProvides(RemoteFetcherModule.INSTANCE.provideParentalControlStatusSerializer());
    }
}
