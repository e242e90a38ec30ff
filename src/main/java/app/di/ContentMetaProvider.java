/*
 * Returns a SignUpApi built by ApiFactory.createForgotPasswordApi from the Connection and the
 * Flags parser passed as errorParser; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.json2.Parser;
import app.alerts.model.Flags;
import app.network2.Connection;
import app.user.api.SignUpApi;

public final class ContentMetaProvider {

    public static SignUpApi provide(Connection httpApi, Parser<Flags> errorParser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createForgotPasswordApi(httpApi, errorParser));
    }
}
