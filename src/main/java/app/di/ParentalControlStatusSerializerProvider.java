package app.di;

import app.serializers.ParentalControlStatusSerializer;
import nq.b_2;

import javax.inject.Provider;

public final class ParentalControlStatusSerializerProvider implements Provider {
    /**
     * ParentalControlStatusSerializer comes from provideRawFetcher and takes no inputs.
     */
    public static ParentalControlStatusSerializer provide() {
        return b_2.c(RemoteFetcherModule.INSTANCE.provideRawFetcher());
    }
}
