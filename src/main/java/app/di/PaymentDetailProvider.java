/*
 * Supplies the GroupSearchApi from ApiFactory.createSearchGroupsApi using the Connection and a
 * GroupList parser; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import app.groups.api.GroupSearchApi;
import dagger.internal.Preconditions;
import app.json2.Parser;
import app.alerts.model.GroupList;
import app.network2.Connection;

public final class PaymentDetailProvider {

    public static GroupSearchApi provide(Connection httpApi, Parser<GroupList> groupListParser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createSearchGroupsApi(httpApi, groupListParser));
    }
}
