/*
 * Supplies the UpdateUsernameUseCase that ApiFactory.createUpdateUsernameApi builds on the
 * Connection; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.network2.Connection;
import app.username.UpdateUsernameUseCase;

public final class ContentLinkProvider {

    public static UpdateUsernameUseCase provide(Connection httpApi) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUpdateUsernameApi(httpApi));
    }
}
