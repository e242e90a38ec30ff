/*
 * Supplies the UserGroupsApi from ApiFactory.createGetUserGroupsApi over the Connection and a
 * GroupList parser, the same inputs PaymentDetailProvider takes.
 */
package app.di;

import javax.inject.Provider;

import app.groups.api.UserGroupsApi;
import dagger.internal.Preconditions;
import app.json2.Parser;
import app.alerts.model.GroupList;
import app.network2.Connection;

public final class PaymentSummaryProvider {

    public static UserGroupsApi provide(Connection httpApi, Parser<GroupList> groupListParser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetUserGroupsApi(httpApi, groupListParser));
    }
}
