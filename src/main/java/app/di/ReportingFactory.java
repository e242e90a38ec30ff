/*
 * Builds a ShakingUserService from a ShakingUsersApi and a SendShakingUsersApi through
 * UseCaseFactory.createShakingUsersRepository. get() resolves both in order, and the static method
 * null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.shake.SendShakingUsersApi;
import app.shake.ShakingUsersApi;
import app.shaking.ShakingUserService;

public final class ReportingFactory implements Provider<ShakingUserService> {
    private final Provider<ShakingUsersApi> shakingUsersApiProvider;
    private final Provider<SendShakingUsersApi> sendShakingUsersApiProvider;

    public ReportingFactory(Provider<ShakingUsersApi> shakingUsersApiProvider, Provider<SendShakingUsersApi> sendShakingUsersApiProvider) {
        this.shakingUsersApiProvider = shakingUsersApiProvider;
        this.sendShakingUsersApiProvider = sendShakingUsersApiProvider;
    }

    /**
     * The two API parameters have distinct types, so swapping them fails to compile. The method is
     * named provideShakingUsersRepository while returning ShakingUserService. A null result throws
     * NullPointerException.
     */
    public static ShakingUserService provideShakingUsersRepository(ShakingUsersApi shakingUsersApi, SendShakingUsersApi sendShakingUsersApi) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createShakingUsersRepository(shakingUsersApi, sendShakingUsersApi));
    }

    @Override // javax.inject.Provider
    public ShakingUserService get() {
        return provideShakingUsersRepository(this.shakingUsersApiProvider.get(), this.sendShakingUsersApiProvider.get());
    }
}
