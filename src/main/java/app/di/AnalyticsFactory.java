package app.di;

import app.rentelix.RenteLixApi;
import dalradex.RenteLixRepository;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AnalyticsFactory {
    public static RenteLixRepository provide(RenteLixApi renteLixApi) {
        // RenteLixRepository is built from the API alone through createRenteLixRepository.
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createRenteLixRepository(renteLixApi));
    }
}
