/*
 * Builds a GroupPageLoader from the Connection and a Parser<UserPage> via
 * ApiFactory.INSTANCE.createGetGroupMembersApi; a null result throws NullPointerException instead
 * of being returned.
 */
package app.di;

import app.alerts.model.UserPage;
import app.groups.api.GroupPageLoader;
import app.json2.Parser;
import app.network2.Connection;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OrderProviderFactory {
    public static GroupPageLoader provide(Connection connection, Parser<UserPage> userPageParser) {
        // Returns a GroupPageLoader that createGetGroupMembersApi builds with a Parser<UserPage>.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetGroupMembersApi(connection, userPageParser));
    }
}
